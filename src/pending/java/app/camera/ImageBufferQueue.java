/*
 * Keeps a bounded buffer of images with the newest at the front, closing the oldest when a fourth
 * arrives; offerImage first filters images by their capture state. The second constructor instead
 * links a queue to a parent chain and a signal whose current value becomes the lock, which isDone
 * later compares against.
 */
package app.camera;

import D.G_2;

import G.j_2;
import G.l_2;
import G.m_2;
import G.o_2;

import androidx.camera.core.c_2;

import java.util.ArrayDeque;

import u0.e1_2;

public final class ImageBufferQueue {

    static final int MAX_IMAGES = 3;

    public final Object lock;
    public final Object buffer;
    public final Object parent;

    public ImageBufferQueue(F6.b_2 parent) {
        lock = new Object();
        buffer = new ArrayDeque<>(MAX_IMAGES);
        this.parent = parent;
    }

    public ImageBufferQueue(e1_2 doneSignal, ImageBufferQueue parent) {
        this.buffer = doneSignal;
        this.parent = parent;
        lock = doneSignal.getValue();
    }

    /**
     * Removes from the back, which holds the oldest image because enqueue adds at the front;
     * throws NoSuchElementException when empty.
     */
    public Object take() {
        synchronized (lock) {
            return ((ArrayDeque)buffer).removeLast();
        }
    }

    public void offerImage(c_2 image) {
        try {
            G_2 captureResult = image.q0();
            o_2 state = null;
            if (captureResult instanceof K.b_2) {
                state = ((K.b_2) captureResult).a;
            }
            // only keep images whose focus, and both other capture states, have settled
            boolean isFocusLocked = state != null
                    && (state.h() == l_2.LOCKED_FOCUSED || state.h() == l_2.PASSIVE_FOCUSED)
                    && state.f() == j_2.CONVERGED
                    && state.d() == m_2.CONVERGED;

            // Rejected images are closed here and never reach the buffer.
            if (!isFocusLocked) {
                ((F6.b_2)parent).getClass();
                image.close();
                return;
            }
            enqueue(image);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void enqueue(Object image) {
        try {
            boolean isFull;
            Object front = null;
            isFull = false;

            synchronized (lock) {
                // E.g. holding C, B, A from front to back, enqueueing D removes A and leaves D, C,
                // B; A is closed only after the lock is released.
                if(((ArrayDeque)buffer).size() >= MAX_IMAGES) {
                    isFull = true;
                    front = take();
                }
                ((ArrayDeque)buffer).addFirst(image);
            }

            // The evicted image is closed only when a parent is set.
            if(isFull && parent != null && front != null) {
                c_2 removedImage = (c_2) front;
                removedImage.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * True once the signal's value differs from the one captured at construction, or any parent up
     * the chain reports done.
     */
    public boolean isDone() {
        return (((e1_2)buffer).getValue() != lock)
                || (parent != null && ((ImageBufferQueue)parent).isDone());
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
