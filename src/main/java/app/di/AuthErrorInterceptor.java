package app.di;

import ab.C_2;
import ab.s_2;
import fb.f_2;

import java.io.IOException;

import no.talvevex.obosapp.base.PreconditionFailedError;
import no.talvevex.obosapp.base.UnauthorizedError;

/**
 * Turns 401 and 412 responses into typed errors thrown through the interceptor chain.
 */
public final class AuthErrorInterceptor implements s_2 {
  @Override
  public final C_2 a(f_2 chain) throws IOException {
    C_2 response = chain.c(chain.e);
    // Codes are checked only when t() is false; any other code is returned as an ordinary
    // response.
    if(!response.t()) {
      int code = response.z;
      if(code == 401) {
        throw new UnauthorizedError();
      }
      if(code == 412) {
        throw new PreconditionFailedError();
      }
    }
    return response;
  }
}
