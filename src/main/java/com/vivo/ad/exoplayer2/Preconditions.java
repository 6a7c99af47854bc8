package com.vivo.ad.exoplayer2;

import android.text.TextUtils;

public final class Preconditions {

    public static String checkNotEmpty(String string) {
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        throw new IllegalArgumentException();
    }

    public static <T> T checkNotNull(T reference) {
        // Calling getClass dereferences reference, so a null argument throws NullPointerException
        // here.
        reference.getClass();
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * The lower bound start is inclusive and the upper bound limit is exclusive: with 0 and 3,
     * index 2 passes and 3 throws.
     */
    public static int checkIndex(int index, int start, int limit) {
        if (index >= start && index < limit) {
            return index;
        }
        throw new IndexOutOfBoundsException();
    }
}
