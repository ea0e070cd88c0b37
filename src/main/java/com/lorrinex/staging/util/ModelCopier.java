/*
 * Walks the target's class chain from its own class up to, but not including, Object. For each
 * instance field it looks up a field of that name anywhere in the source's chain, then copies the
 * value by reflection with access checks turned off. An access failure is logged and the copy
 * moves on to the next field.
 */
package com.lorrinex.staging.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Copies between a response, a model and a request that carry the same data: every field of the
 * target (its superclasses included) takes the value of the source field with the same name when
 * that field's type can be assigned to the target's. Static and final fields and fields the source
 * lacks are left alone.
 */
public class ModelCopier {

    public static void copy(Object from, Object to) {
        if (from == null || to == null) {
            return;
        }
        for (Class<?> c = to.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field target : c.getDeclaredFields()) {
                int modifiers = target.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                    continue;
                }
                Field source = findField(from.getClass(), target.getName());
                // Assignability is by declared type: int to int copies, but int to long or int to
                // Integer is skipped. A final source field may still be read.
                if (source == null || Modifier.isStatic(source.getModifiers())
                        || !target.getType().isAssignableFrom(source.getType())) {
                    continue;
                }
                try {
                    source.setAccessible(true);
                    target.setAccessible(true);
                    target.set(to, source.get(from));
                } catch (IllegalAccessException e) {
                    LogUtil2.logException(e);
                }
            }
        }
    }

    private static Field findField(Class<?> c, String name) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                // The first match going upward wins, so a field that a subclass redeclares hides
                // the one in its superclass.
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
