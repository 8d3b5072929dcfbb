/*
 * Keeps a matrix unchanged when it is set from itself, and copies any other source as
 * Robolectric's legacy matrix does.
 */
package com.torledor.shunlurider;

import android.graphics.Matrix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLegacyMatrix;

/**
 * The phone's Matrix (Robolectric's legacy one, which the tests use: no native graphics), where
 * m.set(m) keeps m as a phone does; the legacy one clears it first (uCrop sets its image matrix
 * from itself, and would otherwise never place the photo in the crop frame).
 */
@Implements(value = Matrix.class, isInAndroidSdk = false)
public class PhoneMatrix extends ShadowLegacyMatrix {

    @RealObject
    private Matrix self;

    @Implementation
    @Override
    protected void set(Matrix src) {
        // When src is this same matrix, the legacy copy would clear it before reading it, so the
        // call is skipped and the values stay.
        if (src != self) {
            super.set(src);
        }
    }
}
