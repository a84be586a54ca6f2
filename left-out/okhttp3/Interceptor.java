/*
 * Declares the interceptor contract: intercept receives a Chain, which exposes the current
 * request, its call and a possibly null connection, and proceed passes a request onward to get a
 * response.
 */
package okhttp3;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

public interface Interceptor {
   Response intercept(Chain chain) throws IOException;

   interface Chain {
     Request request();

     Response proceed(Request request) throws IOException;

     @Nullable
     Connection connection();

     Call call();

     int c();

     Chain b(int timeout, TimeUnit unit);

     int d();

     Chain e(int timeout, TimeUnit unit);

     int h();

     Chain g(int timeout, TimeUnit unit);
   }
}
