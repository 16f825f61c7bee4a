/*
 * Stamps each outgoing request with four fixed headers naming the platform, build number, version
 * name and country code, then sends the rebuilt copy down the chain.
 */
package app.di;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import no.talvevex.obosapp.enums.AppCountryCode;

public final class AppHeadersInterceptor implements Interceptor {
  @Override
  public final Response intercept(Interceptor.Chain chain) throws IOException {
    Request.Builder builder = chain.request().newBuilder();
    builder.addHeader("X-App-OS", "ANDROID");
    // addHeader appends rather than replaces, so a request that already carries one of these names
    // goes out with both values.
    builder.addHeader("X-App-Build-Number", Integer.valueOf(193).toString());
    builder.addHeader("X-App-Version-Name", "7.2.0");
    builder.addHeader("X-App-Country-Code", AppCountryCode.NORWAY.getShort());
    return chain.proceed(builder.build());
  }
}
