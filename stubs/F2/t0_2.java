// Stand-in for Firebase's @Protobuf annotation under its shortened name: a field's tag and int encoding.
package F2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface t0_2 {
    int tag();

    s0_2 intEncoding() default s0_2.DEFAULT;
}
