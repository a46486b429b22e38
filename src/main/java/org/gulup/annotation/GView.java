package org.gulup.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A view looked up by id. Width and height are in the design pixels given to
 * ScreenUtil.initScreen; 0 leaves the size as laid out.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GView {
	int value();

	int width() default 0;

	int height() default 0;
}
