package ph.edu.up.upsystem;

import android.graphics.ImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/**
 * Robolectric's legacy ImageDecoder shadow lacks SDK 35's nCreate for a file descriptor with a
 * length, so ImageView.setImageURI of a file URI gets no decoder; this one reads the file through
 * the stream form that the shadow has.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false)
public class FileImageDecoderShadow extends ShadowImageDecoder {

	@Implementation
	protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) throws IOException {
		// The length is ignored: the stream reads from the descriptor's current position to the
		// end of the file, and the 8192-byte array is its copy buffer.
		return nCreate(new FileInputStream(fd), new byte[8192], preferAnimation, src);
	}
}
