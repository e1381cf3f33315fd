/*
 * Builds a camera capture bundle from a ConfigReader. fromConfig seeds a new builder from the
 * reader's bundle or an empty one, merges device, session and capture callbacks without
 * duplicates, and layers several option sets onto the shared CaptureConfigBuilder. addSurface and
 * addCaptureConfig then extend that state, and build snapshots the collected lists and the built
 * capture config into a CaptureBundle. A reader without the enabled option is reported through
 * Logger3.fail and yields null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Rational;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.PreviewPixelHDRnetQuirk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class Camera2ConfigBuilder extends ConfigBuilderBase {

    public static Camera2ConfigBuilder fromConfig(ConfigReader config, Size size) {
        Presence presence = (Presence) config.get(ConfigReader.OPTION_ENABLED, null);
        if (presence != null) {
            Camera2ConfigBuilder builder = new Camera2ConfigBuilder();
            // Dereferences size so that a null size fails here with a NullPointerException before
            // anything is read.
            size.getClass();
            CaptureBundle bundle = (CaptureBundle) config.get(ConfigReader.OPTION_BUNDLE, null);
            Options options = Options.EMPTY;
            options.getClass();
            // Template type and options start from an empty bundle, so a reader without a bundle
            // still gets defaults.
            CaptureBundle empty = CaptureBundle.createEmpty();
            int templateType = empty.metadataHolder.templateType;
            java.util.ArrayList deviceCallbacks = builder.inputs;
            java.util.ArrayList sessionCallbacks = builder.extras;
            CaptureConfigBuilder configBuilder = builder.configBuilder;

            if (bundle != null) {
                CaptureConfigHolder metadataHolder = bundle.metadataHolder;
                templateType = metadataHolder.templateType;
                List deviceCbList = bundle.inputs;
                // Copies the bundle's callbacks in list order, skipping any already present by
                // equals.
                for (Object o : deviceCbList) {
                    CameraDevice.StateCallback cb = (CameraDevice.StateCallback) o;
                    if (!deviceCallbacks.contains(cb)) {
                        deviceCallbacks.add(cb);
                    }
                }
                List sessionCbList = bundle.extras;
                for (Object o : sessionCbList) {
                    CameraCaptureSession.StateCallback cb = (CameraCaptureSession.StateCallback) o;
                    if (!sessionCallbacks.contains(cb)) {
                        sessionCallbacks.add(cb);
                    }
                }
                configBuilder.addTemplate(metadataHolder.cameraOptions);
                options = metadataHolder.options;
            }

            // Replaces the builder's options with a builder seeded from the chosen options, so the
            // flag entries inserted below join these rather than a blank set.
            OptionsBuilder options2 = OptionsBuilder.from(options);
            configBuilder.optionsBuilder = options2;
            // The tonemap override applies only to ConfigWriter readers, only while the quirk is
            // active, and only when the size's aspect ratio differs from AspectRatios.DEFAULT.
            // Rational compares reduced forms, so 1920x1080 and 16:9 count as equal.
            if (config instanceof ConfigWriter) {
                Quirks quirks = Quirks.instance();
                PreviewPixelHDRnetQuirk hdrQuirk = (PreviewPixelHDRnetQuirk) quirks.get(PreviewPixelHDRnetQuirk.class);
                if (hdrQuirk != null) {
                    Rational ratio = AspectRatios.DEFAULT;
                    int width = size.getWidth();
                    if (!Intrinsics.areEqual(ratio, new Rational(width, size.getHeight()))) {
                        OptionsBuilder n = OptionsBuilder.create();
                        CaptureRequest.Key tonemapKey = CaptureRequest.TONEMAP_MODE;
                        tonemapKey.getClass();
                        Option tonemapOption = RequestOptions.fromKey(tonemapKey);
                        Integer tonemapMode = 0x2;
                        n.insert(tonemapOption, tonemapMode);
                        Options tonemapOptions = Options.fromBuilder(n);
                        configBuilder.addOption(new OptionUpdate(tonemapOptions, (byte) 15));
                    }
                }
            }

            // The reader's own template option wins; if it is absent, the template from the
            // bundle, or else from the empty bundle, is used.
            Object templateValue = config.get(OptionUpdate.TEMPLATE_TYPE, templateType);
            templateValue.getClass();
            int resolvedTemplate = ((Number) templateValue).intValue();
            configBuilder.templateType = resolvedTemplate;
            CameraDevice.StateCallback deviceCallback = (CameraDevice.StateCallback) config.get(OptionUpdate.DEVICE_STATE_CALLBACK, null);
            if (deviceCallback != null && !deviceCallbacks.contains(deviceCallback)) {
                deviceCallbacks.add(deviceCallback);
            }
            CameraCaptureSession.StateCallback sessionCallback = (CameraCaptureSession.StateCallback) config.get(OptionUpdate.SESSION_STATE_CALLBACK, null);
            if (sessionCallback != null && !sessionCallbacks.contains(sessionCallback)) {
                sessionCallbacks.add(sessionCallback);
            }
            CameraCaptureSession.CaptureCallback captureCallback = (CameraCaptureSession.CaptureCallback) config.get(OptionUpdate.CAPTURE_CALLBACK, null);
            // The capture callback is wrapped once, and that one adapter is added both to the
            // capture config and to the builder's metadata list.
            if (captureCallback != null) {
                CameraCaptureCallbackAdapter adapter = new CameraCaptureCallbackAdapter(captureCallback);
                configBuilder.addCallback(adapter);
                ArrayList captureCallbacks = builder.metadata;
                if (!captureCallbacks.contains(adapter)) {
                    captureCallbacks.add(adapter);
                }
            }
            // A flag value of 0 is treated as unset and is not written into the options.
            int fA = config.getFlagA();
            if (fA != 0) {
                Option flagAOption = ConfigReader.OPTION_FLAG_A;
                Integer flagAValue = fA;
                ((OptionsBuilder) configBuilder.optionsBuilder).insert(flagAOption, flagAValue);
            }
            int fB = config.getFlagB();
            if (fB != 0) {
                Option flagBOption = ConfigReader.OPTION_FLAG_B;
                Integer flagBValue = fB;
                ((OptionsBuilder) configBuilder.optionsBuilder).insert(flagBOption, flagBValue);
            }

            // Session name and timestamp go into their own option set, which is added even when
            // both are absent and it stays empty.
            OptionsBuilder n = OptionsBuilder.create();
            Option sessionNameOption = OptionUpdate.SESSION_NAME;
            String sessionName = (String) config.get(sessionNameOption, null);
            if (sessionName != null) {
                n.insert(sessionNameOption, sessionName);
            }
            Option timestampOption = OptionUpdate.TIMESTAMP;
            Long timestamp = (Long) config.get(timestampOption, null);
            if (timestamp != null) {
                n.insert(timestampOption, timestamp.longValue());
            }
            configBuilder.addOption(n);

            // Every option of the reader is passed through GraphicsLayerAction into a collector,
            // and the collected set is added last.
            OptionsCollector optionsCollector = new OptionsCollector((byte) 2);
            config.forEachOption(new GraphicsLayerAction(optionsCollector, config, (byte) 0));
            Options collectedOptions = Options.fromBuilder(optionsCollector.options);
            configBuilder.addOption(new GraphicsLayer(collectedOptions, (byte) 15));
            return builder;
        }

        // Reached only when the enabled option is missing. The message names the reader's target
        // name, or its toString when that option is unset.
        Logger3.fail(
                (String) config.get(TargetNameConfig.OPTION_TARGET_NAME, config.toString()),
                "Implementation is missing option unpacker for "
        );
        return null;
    }

    public void addCaptureConfig(CaptureConfigItem config) {
        configBuilder.addOption(config);
    }

    /**
     * A null config is reported through Logger3.failNull and nothing is added; otherwise the
     * output is recorded and the surface joins the capture config's surface set.
     */
    public void addSurface(DeferrableSurface surface, SurfaceConfig config, int imageFormat) {
        SurfaceConfigBuilder builder = OutputConfig.builder(surface);
        if (config != null) {
            builder.dynamicRange = config;
            builder.imageFormat = imageFormat;
            outputs.add(builder.build());
            // The surface set is a HashSet, so adding the same surface twice keeps one entry.
            CaptureConfigBuilder captureConfig = configBuilder;
            ((HashSet) captureConfig.surfaces).add(surface);
            return;
        }
        Logger3.failNull("Null dynamicRange");
    }

    /**
     * Each list is copied into a new ArrayList, so later calls on this builder do not change a
     * bundle already built.
     */
    public CaptureBundle build() {
        return new CaptureBundle(
                new ArrayList(outputs),
                new ArrayList(inputs),
                new ArrayList(extras),
                new ArrayList(metadata),
                configBuilder.build(),
                this.config,
                this.metadataHolder,
                this.imageFormat,
                this.inputConfig
        );
    }
}
