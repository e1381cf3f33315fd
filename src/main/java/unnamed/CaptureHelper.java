package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.GestureDetector;
import android.view.ViewConfiguration;

import com.valsara.android.CaptureActivity;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;

/**
 * padBytes, getPadLength and toString depend on mode, which each constructor sets.
 */
public class CaptureHelper implements CaptureInterface, RandomSource {

  public static CaptureHelper INSTANCE;

  public static CaptureSpec createDefaultSpec(CaptureLevel level, ResolutionLevel
          resolutionLevel) {
    return CaptureHelper.createSpec(level, resolutionLevel, CaptureSpec.DEFAULT_OPTION);
  }

  public static CaptureSpec createSpec(CaptureLevel level, ResolutionLevel
          resolutionLevel, ConfigOption configOption){

        return new CaptureSpec(level, resolutionLevel, configOption);
  }

  /** Picks the font of the family whose style is closest to the requested bold/italic style. */
  public static Font findBestFont(final FontFamily fontFamily, final int n) {
    // Bit 0 of n asks for bold (weight 700, otherwise 400) and bit 1 asks for italic. For example,
    // n = 3 asks for bold italic.
    final FontStyle desiredStyle = new FontStyle((n & 0x1) != 0x0 ? 700 : 400, (n & 0x2) != 0x0 ? 1 : 0);
    Font font = fontFamily.getFont(0);
    int bestDistance = styleDistance(desiredStyle, font.getStyle());
    for (int i = 1; i < fontFamily.getSize(); i++) {
      final Font candidate = fontFamily.getFont(i);
      final int distance = styleDistance(desiredStyle, candidate.getStyle());
      // Only a strictly smaller distance replaces the current choice, so ties keep the earlier
      // font.
      if (distance < bestDistance) {
        font = candidate;
        bestDistance = distance;
      }
    }
    return font;
  }

  /**
   * Checks run in order and the first match wins.
   */
  public static CaptureType getCaptureType(UseCase useCase){
    if (useCase instanceof PreviewUseCase) {
      return CaptureType.PREVIEW;
    } else if (useCase instanceof ImageCaptureUseCase) {
      return CaptureType.IMAGE_CAPTURE;
    } else if (useCase instanceof VideoCaptureUseCase) {
      return CaptureType.VIDEO_CAPTURE;
    } else if (useCase instanceof StreamContract) {
      return CaptureType.STREAM_SHARING;
    } else {
      return CaptureType.UNDEFINED;
    }
  }

  /**
   * The distance is the weight difference in hundreds, plus 2 when the slant differs. For example,
   * 700 italic against 400 upright gives 3 + 2 = 5.
   */
  public static int styleDistance(FontStyle fontStyle, FontStyle fontStyle1) {
    int weightDistance = Math.abs(fontStyle.getWeight() - fontStyle1.getWeight()) / 100;
    int slantDistance = fontStyle.getSlant() == fontStyle1.getSlant() ? 0 : 2;

    return weightDistance + slantDistance;
  }

  /**
   * The level comes from LEVELS_BY_FORMAT and falls back to PRIV. The resolution stays NOT_SUPPORT
   * when no branch matches.
   */
  public static CaptureSpec selectConfig(
          int customUserId,
          Size cameraBitmapSize,
          ResolutionTable availableResolutionsTable,
          int requiredTemplateIndex,
          FeatureCombination featureCombination,
          ConfigOption configOption) {

        LinkedHashMap iconHashes = availableResolutionsTable.maximumSizes;

        var currentCaptureLevel = (CaptureLevel) CaptureSpec.LEVELS_BY_FORMAT.get(customUserId);
        if (currentCaptureLevel == null) {
            currentCaptureLevel = CaptureLevel.PRIV;
        }
        var camResolution = ResolutionLevel.NOT_SUPPORT;

        Size bitmapSize = cameraBitmapSize;
        Size zero = SizeUtils.DEFAULT_SIZE;
        int width = bitmapSize.getWidth();
        // For example, 640x480 gives an area of 307200, which is compared with the areas of the
        // table sizes.
        int area = bitmapSize.getHeight() * width;

        if (requiredTemplateIndex != 1) {
            if (featureCombination == FeatureCombination.FEATURE_COMBINATION_TABLE) {
                Size maximumBitmapSize = (Size)iconHashes.get(customUserId);
                for (ResolutionLevel ir : CaptureSpec.SIZED_LEVELS) {
                    if (bitmapSize.equals(ir.size)) {

                        camResolution = ir;
                        break;

                    }
                }

                // MAXIMUM applies only when no sized level matched exactly.
                if (camResolution == ResolutionLevel.NOT_SUPPORT && bitmapSize.equals(maximumBitmapSize)) {
                    camResolution = ResolutionLevel.MAXIMUM;
                }
            } else {
                // Smallest table size that still holds the requested area
                Size vgaSize = availableResolutionsTable.vgaSize;
                Size previewSize = availableResolutionsTable.previewSize;
                Size recordSize = availableResolutionsTable.recordSize;
                // Buckets are tested from smallest to largest, so an area equal to a bucket's area
                // falls into that smaller bucket.
                if (area <= vgaSize.getHeight() * vgaSize.getWidth()) {
                    camResolution = ResolutionLevel.VGA;
                } else if (area <= previewSize.getHeight() * previewSize.getWidth()) {
                    camResolution = ResolutionLevel.PREVIEW;
                } else if (area <= recordSize.getHeight() * recordSize.getWidth()) {
                    camResolution = ResolutionLevel.RECORD;
                } else {
                    Size maximumSize = (Size)iconHashes.get(customUserId);
                    Size ultraMaximumSize = (Size)availableResolutionsTable.ultraMaximumSizes.get(customUserId);
                    // A missing maximum size counts as fitting. Template 2 skips MAXIMUM and can
                    // only reach ULTRA_MAXIMUM.
                    if ((maximumSize == null || area <= maximumSize.getHeight() * maximumSize.getWidth())
                            && requiredTemplateIndex != 2) {
                        camResolution = ResolutionLevel.MAXIMUM;
                        return CaptureHelper.createSpec(currentCaptureLevel, camResolution, configOption);
                    }
                    if (ultraMaximumSize != null && area <= ultraMaximumSize.getHeight() * ultraMaximumSize.getWidth()) {
                        camResolution = ResolutionLevel.ULTRA_MAXIMUM;
                    }
                }
            }
        } else {
            // Areas above the 1440p size stay NOT_SUPPORT.
            if (area <= SizeUtils.area((Size)availableResolutionsTable.s720pSizes.get(customUserId))) {
                camResolution = ResolutionLevel.S720P_16_9;
            } else if (area <= SizeUtils.area((Size)availableResolutionsTable.s1440pSizes.get(customUserId))) {
                camResolution = ResolutionLevel.S1440P_4_3;
            }
        }

        return CaptureHelper.createSpec(currentCaptureLevel, camResolution, configOption);
  }

  public static RootWorker startServerOrCheck(final Context context, final String s, final File file, final boolean b, final Task callback) {
    Objects.requireNonNull(context);
    // Only "serve" and "check" are accepted; any other value fails as an illegal argument.
    if (s.equals("serve") || s.equals("check")) {
      final ServerProcess server = WorkerLauncher.start(context, s, file, b, null, callback);
      return new RootWorker(server.input, server.output, server);
    }
    Failures.illegalArgument("Failed requirement.");
    return null;
  }

  public static RootWorker startWorker(final Context context, final String... args) {
    try {
      final File file = new File(context.getApplicationInfo().nativeLibraryDir, "libhdworker.so");
      Process process;
      try {
        // The process is started on workerExecutor and waited for. An IOException cause is
        // rethrown as is; any other cause is wrapped in an IOException.
        process = (Process) RootWorker.workerExecutor.submit(new WorkerTask2(file, args, (byte) 3)).get();
      }
      catch (ExecutionException ex) {
        Throwable cause = ex.getCause();
        IOException ex2;
        if (cause instanceof IOException) {
          ex2 = (IOException)cause;
        }
        else {
          ex2 = null;
        }
        IOException cause2;
        if ((cause2 = ex2) == null) {
          cause2 = new IOException(ex.getCause());
        }
        throw cause2;
      }
      return new RootWorker(Objects.requireNonNull(process.getInputStream()), Objects.requireNonNull(process.getOutputStream()), process);
    }
    catch (Throwable obj) {
      // Checked exceptions propagate without being declared.
      throw sneakyThrow(obj);
    }
  }

  public Typeface createTypeface(Context context,
                                 List fonts,
                                 int style) {
    ContentResolver cr = context.getContentResolver();
    try {
      // The first entry is the primary family and later entries are fallbacks. Any exception,
      // including an empty list, is logged and gives null.
      FontFamily family = buildFontFamily((FontSpec[]) fonts.get(0), cr);
      if (family == null) {
        return null;
      }

      Typeface.CustomFallbackBuilder builder = new Typeface.CustomFallbackBuilder(family);
      for (int i = 1; i < fonts.size(); ++i) {
        FontFamily fallbackFamily = buildFontFamily((FontSpec[]) fonts.get(i), cr);
        if (fallbackFamily != null) {
          builder.addCustomFallback(fallbackFamily);
        }
      }
      // The typeface style comes from the closest font in the primary family only.
      Font bestFont = findBestFont(family, style);

      return builder.setStyle(bestFont.getStyle()).build();
    } catch (Exception e) {
      Log.w(
              "TypefaceCompatApi29Impl",
              "Font load failed",
              e);
      return null;
    }
  }

  public Font createSystemFont(FontSpec font) {
    throw new UnsupportedOperationException("Getting font from Typeface is not supported before API31");
  }

  public FontFamily buildFontFamily(FontSpec[] fonts, ContentResolver cr) {
    FontFamily.Builder builder = null;
    for (FontSpec font: fonts) {
      Font platformFont;
      // createSystemFont always throws here, so a systemfont URI fails the whole family.
      if (Objects.equals(font.uri.getScheme(), "systemfont")) {
        platformFont = createSystemFont(font);
      } else {
        try {
          Uri uri = font.uri;
          String varSettings = font.variationSettings;

          // A null descriptor skips this font.
          ParcelFileDescriptor pfd = cr.openFileDescriptor(uri, "r", null);
          if (pfd == null) {
            platformFont = null;
          } else {
            try {
              Font.Builder fontBuilder = new Font.Builder(pfd)
                      .setWeight(font.weight)
                      .setSlant(font.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                      .setTtcIndex(font.ttcIndex);
              if (!TextUtils.isEmpty(varSettings)) {
                fontBuilder.setFontVariationSettings(varSettings);
              }
              platformFont = fontBuilder.build();
            } catch (Throwable e) {
              try {
                pfd.close();
              } catch (Throwable e2) {
                e.addSuppressed(e2);
              }
              throw e;
            }
            pfd.close();
          }
        } catch (IOException e) {
          Log.w(
                  "TypefaceCompatApi29Impl",
                  "Font load failed",
                  e);
          platformFont = null;
        }
      }
      if (platformFont != null) {
        // The first loaded font starts the builder. If no font loads, the result is null.
        if (builder == null) {
          builder = new FontFamily.Builder(platformFont);
        } else {
          builder.addFont(platformFont);
        }
      }
    }
    if (builder == null) {
      return null;
    }
    return builder.build();
  }

  @Override
  public void seed(SecureRandom random) {
    byte value = this.mode;
  }

  @Override
  public int padBytes(int index, byte[] value) {
    byte mode = this.mode;

    int unpad = 0;
    switch(mode) {
      case 7:
        int i = value.length - index;

        // Pad with 0xFF when the last data bit is 0, else with 0x00
        byte byte_ = (byte) ((index > 0
                ? (value[index - 1] & 0x1) == 0
                : (value[value.length - 1] & 0x1) == 0) ? 0xFF : unpad);

        while (index < value.length) {
          value[index] = byte_;
          index += 1;
        }
        return i;

      default:
        int i5 = value.length - index;
        while (index < value.length) {
          value[index] = (byte) 0;
          index += 1;
        }
        return i5;

    }
  }

  @Override
  public int getPadLength(byte[] bArr) {
    byte b = this.mode;
    switch(b) {
      // Counts the trailing bytes equal to the last byte. An equal byte gives i4 = -1 and a
      // different one gives 0; i2 stays 0 after the first mismatch. Every byte is scanned. For
      // example, [0x05, 0xFF, 0xFF] gives 2.
      case 7:
        int length = bArr.length - 1;
        int b2 = bArr[length] & 0xFF;
        int i = 1;
        int i2 = -1;
        while (true) {
          int i3 = length - 1;
          if (i3 < 0) {
            return i;
          }
          int i4 = (((bArr[i3] & 0xFF) ^ b2) - 1) >> 31;
          i2 &= i4;
          length = i3;
          i -= i2;
        }
      // Counts trailing zero bytes in the same way; for example, [1, 0, 0] gives 2.
      default:
        int length2 = bArr.length;
        int i5 = 0;
        int i6 = -1;

        while (--length2 >= 0) {
          int i7 = ((bArr[length2] & 0xFF) - 1) >> 31;
          i6 &= i7;
          i5 -= i6;
        }
        return i5;
    }
  }

  @Override
  public long currentMicros() {
    // Based on monotonic nanoTime; elapsedMicros also counts time spent in deep sleep.
    return System.nanoTime() / 1000L;
  }

  @Override
  public long elapsedMicros() {
    return SystemClock.elapsedRealtimeNanos() / 1000L;
  }

  private void onRandomSeed(SecureRandom random) {}

  private void onRandomRefresh(SecureRandom random) {}

  @Override
  public String toString() {

    int b = this.mode;
    switch(b) {
      case 1:
        return "ReusedSlotId";

      default:
        return super.toString();

    }
  }

  public final byte mode;

  public CaptureHelper(CaptureActivity captureActivity, Failures failures) {
    this.mode = (byte) 19;
    ViewConfiguration.get(captureActivity).getScaledTouchSlop();
    new GestureDetector(captureActivity, new GestureListener(this));
  }

  public CaptureHelper(ConfigSource captureConfig) {
    this.mode = (byte) 9;
  }

  public CaptureHelper() {
    this.mode = (byte) 10;
    new ConcurrentHashMap<>();
  }

  public CaptureHelper(byte b) {
    this.mode = b;
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast lets any throwable be thrown as is. The return type lets callers write
    // throw sneakyThrow(...).
    throw (T) thrown;
  }
}
