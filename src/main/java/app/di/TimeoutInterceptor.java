/*
 * Lets a single request override the client's connect, read and write timeouts by carrying them,
 * in milliseconds, as request headers. The headers are read, then removed, and the chain is
 * reconfigured for that call only. For example, READ_TIMEOUT: 30000 with no other header gives a
 * 30-second read timeout, while connect and write keep the chain's values.
 */
package app.di;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class TimeoutInterceptor implements Interceptor {
  @Override
  public final Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    String connectHeader = request.header("CONNECT_TIMEOUT");
    // A missing header keeps the chain's own value, e.g. no CONNECT_TIMEOUT keeps the client's
    // connect timeout.
    int connectTimeout = connectHeader == null ? chain.connectTimeoutMillis() : Integer.parseInt(connectHeader);
    Headers headers = request.headers();
    String readHeader = headers.get("READ_TIMEOUT");
    // A value that is not a decimal int makes parseInt throw NumberFormatException, which escapes
    // intercept before the request is sent.
    int readTimeout = readHeader == null ? chain.readTimeoutMillis() : Integer.parseInt(readHeader);
    String writeHeader = headers.get("WRITE_TIMEOUT");
    int writeTimeout = writeHeader == null ? chain.writeTimeoutMillis() : Integer.parseInt(writeHeader);
    // Strip the internal timeout headers before the request goes out
    Request.Builder builder = request.newBuilder();
    builder.removeHeader("CONNECT_TIMEOUT");
    builder.removeHeader("READ_TIMEOUT");
    builder.removeHeader("WRITE_TIMEOUT");
    Request newRequest = builder.build();
    TimeUnit unit = TimeUnit.MILLISECONDS;
    // Each withX call returns a new chain, so the timeouts apply only to this call and its
    // stripped request.
    return chain.withConnectTimeout(connectTimeout, unit).withReadTimeout(readTimeout, unit).withWriteTimeout(writeTimeout, unit).proceed(newRequest);
  }
}
