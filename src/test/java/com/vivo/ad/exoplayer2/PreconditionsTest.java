/*
 * Checks the Preconditions helpers under Robolectric. Each one returns its argument when the check
 * passes and throws its own exception type when it fails. Where a message is passed, the exception
 * carries exactly that message.
 */
package com.vivo.ad.exoplayer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreconditionsTest {

    @Test
    public void checksPassGoodInputAndThrowTheirOwnException() {
        assertEquals("id", Preconditions.checkNotEmpty("id"));
        assertThrows(IllegalArgumentException.class, () -> Preconditions.checkNotEmpty(""));
        // A null string is rejected with IllegalArgumentException, the same as an empty one, not
        // with NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> Preconditions.checkNotEmpty(null));

        Object value = new Object();
        assertEquals(value, Preconditions.checkNotNull(value));
        assertThrows(NullPointerException.class, () -> Preconditions.checkNotNull(null));

        Preconditions.checkArgument(true);
        Preconditions.checkArgument(true, "unused");
        assertThrows(IllegalArgumentException.class, () -> Preconditions.checkArgument(false));
        // The message argument becomes the exception message unchanged.
        assertEquals("bad", assertThrows(IllegalArgumentException.class,
                () -> Preconditions.checkArgument(false, "bad")).getMessage());

        Preconditions.checkState(true);
        Preconditions.checkState(true, "unused");
        assertThrows(IllegalStateException.class, () -> Preconditions.checkState(false));
        assertEquals("bad", assertThrows(IllegalStateException.class,
                () -> Preconditions.checkState(false, "bad")).getMessage());

        // These cases treat the second argument as an inclusive lower bound and the third as an
        // exclusive upper bound. With 0 and 3, indexes 0 and 2 pass and are returned, while 3 and
        // -1 throw.
        assertEquals(0, Preconditions.checkIndex(0, 0, 3));
        assertEquals(2, Preconditions.checkIndex(2, 0, 3));
        assertThrows(IndexOutOfBoundsException.class, () -> Preconditions.checkIndex(3, 0, 3));
        assertThrows(IndexOutOfBoundsException.class, () -> Preconditions.checkIndex(-1, 0, 3));
    }
}
