/*
 * Holds the parts of one capture setup: output stream entries, input, extra and metadata lists, a
 * CaptureMetadata, an optional callback, an input configuration, an image format and an input
 * context. createEmpty builds a bundle in which every list is empty and the CaptureMetadata is
 * made from default device info and a copied default options map. flatten walks the output entries
 * in order and puts each entry's surface, then that entry's children, into one read-only list.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CaptureBundle {
    public static final List SUPPORTED_FORMATS = Arrays.asList(1, 5, 3);
    /**
     * outputs is stored as given, with no unmodifiable wrapper, so code holding this field can
     * still add or remove entries that flatten will then see.
     */
    public final ArrayList outputs;
    public final List inputs;
    public final List extras;
    public final List metadata;
    public final Callback2 config;
    public final CaptureMetadata metadataHolder;
    public final InputConfiguration inputConfig;
    public final int imageFormat;
    public final StreamEntry inputContext;

    public CaptureBundle(ArrayList outputs, ArrayList inputs, ArrayList extras, ArrayList metadata, CaptureMetadata captureMetadata, Callback2 config, InputConfiguration inputConfiguration, int imageFormat, StreamEntry inputContext) {
        this.outputs = outputs;
        // These three lists are wrapped as read-only views of the caller's lists, not copies.
        this.inputs = Collections.unmodifiableList(inputs);
        this.extras = Collections.unmodifiableList(extras);
        this.metadata = Collections.unmodifiableList(metadata);
        this.config = config;
        this.metadataHolder = captureMetadata;
        this.inputConfig = inputConfiguration;
        this.imageFormat = imageFormat;
        this.inputContext = inputContext;
    }

    public static CaptureBundle createEmpty() {
        ArrayList outputList = new ArrayList();
        ArrayList inputList = new ArrayList(0);
        ArrayList extraList = new ArrayList(0);
        ArrayList metadataList = new ArrayList(0);
        HashSet surfaceSet = new HashSet();
        DeviceInfo deviceInfo = DeviceInfo.create();
        ArrayList callbackList = new ArrayList();
        OptionsBundle defaults = ParametersFactory.createDefault();
        Object defaultMetadata = CaptureMetadata.DEFAULT;
        ArrayList surfaceCopy = new ArrayList(surfaceSet);
        ExtrasBuilder extrasBuilder = ExtrasBuilder.build(deviceInfo);
        ArrayList callbackCopy = new ArrayList(callbackList);
        OptionsBundle empty = OptionsBundle.EMPTY;
        // The defaults are copied entry by entry into a fresh map, so the new OptionsBundle never
        // shares the default map.
        ArrayMap copiedValues = new ArrayMap();
        ArrayMap defaultValues = defaults.values;
        for (String str : (Set<String>) defaultValues.keySet()) {
            copiedValues.put(str, defaultValues.get(str));
        }
        // The surface and callback lists passed here are copies of freshly made empty collections,
        // so the metadata starts with no surfaces and no callbacks.
        CaptureMetadata metadata = new CaptureMetadata(surfaceCopy, extrasBuilder, -1, callbackCopy, new OptionsBundle(copiedValues));
        // In an empty bundle, config, inputConfig and inputContext are null and imageFormat is 0.
        return new CaptureBundle(outputList, inputList, extraList, metadataList, metadata, null, null, 0, null);
    }

    public final List flatten() {
        ArrayList flattened = new ArrayList();
        Iterator it = this.outputs.iterator();
        while (it.hasNext()) {
            StreamEntry entry = (StreamEntry) it.next();
            // Each entry's surface comes before its children, so entry A (surface s1, children c1
            // and c2) followed by entry B (surface s2) flattens to s1, c1, c2, s2.
            flattened.add(entry.surface);
            for (ChildEntry child : (List<ChildEntry>) entry.children) {
                flattened.add(child);
            }
        }
        return Collections.unmodifiableList(flattened);
    }
}
