/*
 * Runtime annotation on an activity class listing URL aliases that LinkRegistry maps to that
 * class.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * LinkAlias：设置别名url 用户可以一次输入多个url
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Documented
public @interface LinkAlias {
    // getAliases treats an empty array the same as a missing annotation and returns null.
    String[] aliases() default {};
}
