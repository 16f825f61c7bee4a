package app.di;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import no.talvevex.obosapp.base.PreconditionFailedError;
import no.talvevex.obosapp.base.UnauthorizedError;

/**
 * Turns 401 and 412 responses into typed errors thrown through the interceptor chain.
 */
public final class AuthErrorInterceptor implements Interceptor {
  @Override
  public final Response intercept(Interceptor.Chain chain) throws IOException {
    Response response = chain.proceed(chain.request());
    // Codes are checked only for an unsuccessful response; any other code is returned as an
    // ordinary response.
    if(!response.isSuccessful()) {
      int code = response.code();
      if(code == 401) {
        response.close();
        throw new UnauthorizedError();
      }
      if(code == 412) {
        response.close();
        throw new PreconditionFailedError();
      }
    }
    return response;
  }
}
