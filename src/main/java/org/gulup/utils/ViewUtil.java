/*
 * Walks only the target class's own declared fields, not its superclasses', and fills each one
 * according to its annotation. @GView fields get a looked-up view, @GFragment fields a new
 * fragment, and @GAction fields a new action wired back to the target.
 */
package org.gulup.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import org.gulup.annotation.GAction;
import org.gulup.annotation.GFragment;
import org.gulup.annotation.GView;
import org.gulup.core.GRequestListener;
import org.gulup.core.ext.NativeHandleAction;

public class ViewUtil {

	/**
	 * Fills target's @GView fields from root, sized through ScreenUtil, and creates its
	 * @GFragment and @GAction fields. An action reports to target.
	 */
	public static void inject(Object target, View root, Context context) {
		try {
			for (Field field : target.getClass().getDeclaredFields()) {
				// Lets private fields, such as SetPasswordActivity's views, be set.
				field.setAccessible(true);
				GView gView = field.getAnnotation(GView.class);
				if (gView != null) {
					View view = root.findViewById(gView.value());
					// The view's existing layout params are changed in place; any annotation size
					// of 0 or less keeps the laid-out value.
					ViewGroup.LayoutParams params = view.getLayoutParams();
					if (gView.width() > 0) {
						params.width = ScreenUtil.getWidth(gView.width());
					}
					if (gView.height() > 0) {
						params.height = ScreenUtil.getHeight(gView.height());
					}
					field.set(target, view);
				} else if (field.isAnnotationPresent(GFragment.class)) {
					// The field's type needs an accessible no-argument constructor.
					field.set(target, field.getType().newInstance());
				} else if (field.isAnnotationPresent(GAction.class)) {
					NativeHandleAction action = (NativeHandleAction) field.getType()
							.getConstructor(Context.class).newInstance(context);
					// target must be a GRequestListener, or this cast throws and is wrapped below.
					action.setListener((GRequestListener) target);
					field.set(target, action);
				}
			}
		} catch (Exception e) {
			// Any failure, including a missing view id whose null view throws at getLayoutParams,
			// surfaces as IllegalStateException with the cause kept.
			throw new IllegalStateException(e);
		}
	}
}
