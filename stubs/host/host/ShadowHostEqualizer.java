// Host stand-in: the device's equalizer engine, as far as Robolectric's ShadowEqualizer lacks it.
// A device's equalizer answers which of its bands holds a frequency; this one has the common five
// bands centred on 60 Hz, 230 Hz, 910 Hz, 3.6 kHz and 14 kHz and answers that query. Band levels and
// the rest stay with ShadowEqualizer. Listed in robolectric.properties.
package host;

import android.media.audiofx.Equalizer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

@Implements(Equalizer.class)
public class ShadowHostEqualizer extends ShadowEqualizer {
  private static final int[] CENTRES_MILLIHERTZ = {60000, 230000, 910000, 3600000, 14000000};

  @Override
  protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
    ByteBuffer p = parameter.duplicate().order(ByteOrder.nativeOrder());
    if (p.remaining() == 8 && p.getInt(p.position()) == Equalizer.PARAM_GET_BAND) {
      int frequency = p.getInt(p.position() + 4);
      short band = 0;
      for (short i = 1; i < CENTRES_MILLIHERTZ.length; i++) {
        if (Math.abs(CENTRES_MILLIHERTZ[i] - frequency) < Math.abs(CENTRES_MILLIHERTZ[band] - frequency)) band = i;
      }
      return Optional.of(ByteBuffer.wrap(new byte[] {(byte) band, (byte) (band >> 8)}).order(ByteOrder.nativeOrder()));
    }
    return super.getDefaultParameter(parameter);
  }
}
