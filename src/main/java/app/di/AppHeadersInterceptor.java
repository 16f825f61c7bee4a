package app.di;

import ab.C_2;
import ab.s_2;
import ab.x_2;
import fb.f_2;

import java.io.IOException;

import no.talvevex.obosapp.enums.AppCountryCode;

/**
 * Stamps every outgoing request with fixed client-identification headers before it proceeds.
 */
public final class AppHeadersInterceptor implements s_2 {
  @Override
  public final C_2 a(f_2 chain) throws IOException {
    x_2.a_2 builder = chain.e.b();
    builder.a("X-App-OS", "ANDROID");
    // Header values are strings, so build number 193 is sent as "193".
    builder.a("X-App-Build-Number", Integer.valueOf(193).toString());
    builder.a("X-App-Version-Name", "7.2.0");
    // The country code is always the Norway value; no other country is sent from here.
    builder.a("X-App-Country-Code", AppCountryCode.NORWAY.getShort());
    return chain.c(builder.b());
  }
}
