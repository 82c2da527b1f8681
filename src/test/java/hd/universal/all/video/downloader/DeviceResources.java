/*
 * A Robolectric shadow of Resources that strips one leading '@' from a name, then calls the
 * framework's own getIdentifier. Because of this, UniversalFull's lookup of "@drawable/img2"
 * resolves on the host just as it does on a device.
 */
package hd.universal.all.video.downloader;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** Makes the host find "@drawable/img1" as a device does, which ignores the leading '@'. */
@Implements(Resources.class)
public class DeviceResources extends ShadowResources {
    @RealObject private Resources real;

    @Implementation
    protected int getIdentifier(String name, String defType, String defPackage) {
        // Only one '@' is dropped, so "@drawable/img1" becomes "drawable/img1"; a name without '@'
        // passes through unchanged.
        String plain = name.startsWith("@") ? name.substring(1) : name;
        // @Direct on Real makes this call skip the shadow, so it reaches the framework method
        // instead of recursing into this one.
        return reflector(Real.class, real).getIdentifier(plain, defType, defPackage);
    }

    @ForType(Resources.class)
    interface Real {
        @Direct
        int getIdentifier(String name, String defType, String defPackage);
    }
}
