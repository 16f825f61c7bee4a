package app.di;

import ab.C_2;
import ab.q_2;
import ab.s_2;
import ab.x_2;
import fb.f_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Lets a caller override the connect, read and write timeouts for one request through headers, in
 * milliseconds.
 */
public final class TimeoutInterceptor implements s_2 {
  @Override
  public final C_2 a(f_2 chain) throws IOException {
    x_2 request = chain.e;
    // The values must be read before the headers are removed below. A non-numeric value makes
    // parseInt throw NumberFormatException.
    String connectHeader = request.c.b("CONNECT_TIMEOUT");
    // A missing header keeps the chain's own value, e.g. no CONNECT_TIMEOUT means chain.f is used.
    int connectTimeout = connectHeader == null ? chain.f : Integer.parseInt(connectHeader);
    q_2 headers = request.c;
    String readHeader = headers.b("READ_TIMEOUT");
    int readTimeout = readHeader == null ? chain.g : Integer.parseInt(readHeader);
    String writeHeader = headers.b("WRITE_TIMEOUT");
    int writeTimeout = writeHeader == null ? chain.h : Integer.parseInt(writeHeader);
    // Strip the internal timeout headers before the request goes out
    x_2.a_2 builder = request.b();
    builder.c.e("CONNECT_TIMEOUT");
    builder.c.e("READ_TIMEOUT");
    builder.c.e("WRITE_TIMEOUT");
    x_2 newRequest = builder.b();
    TimeUnit unit = TimeUnit.MILLISECONDS;
    // Overrides apply to this call only, e.g. READ_TIMEOUT "30000" gives a 30-second read timeout.
    return chain.d(connectTimeout, unit).e(readTimeout, unit).f(writeTimeout, unit).c(newRequest);
  }
}
