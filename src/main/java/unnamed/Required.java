/*
 * An annotation whose boolean flag can be read by reflection at run time and defaults to false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Required {
    public boolean required() default false;
}
