/*
 * A single callback whose behaviour is fixed by the kind byte given at construction. Each case
 * casts the argument to its own expected type. Some cases build a value: a stream, an IntSpan, a
 * certificate copy, an ID character, a formatted string, a filtered activity list, a config holder
 * or a map wrapper. Others mutate their argument: zero-filling byte arrays, disposing a handle,
 * filling animation keyframes, setting a role or publishing an event. Several only cast or unbox
 * and return Unit or null, and every throwable is rethrown unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class ValueMapper implements ErrorCallback {
    public final byte kind;

    public ValueMapper(int flags, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Ignores both arguments and selects kind 6, which only casts to SpanHolder and returns
        // Unit.
        this((byte) 6);
    }

    public ValueMapper(byte b) {
        this.kind = b;
    }

    @Override
    public final Object apply(Object obj) {
        try {
            byte b = this.kind;
            Unit unit = Unit.INSTANCE;
            switch (b) {
                case 0:
                    AssetFileDescriptor it = (AssetFileDescriptor) obj;
                    FileInputStream stream = it.createInputStream();
                    return stream;
                case 1:
                    ByteArrayHolder resource = (ByteArrayHolder) obj;
                    // Each half is zeroed only when non-null. For example, a 16-byte first array
                    // with a null second has only the first cleared.
                    byte[] first = (byte[]) resource.first;
                    if (first != null) {
                        Arrays.fill(first, 0, first.length, (byte) 0);
                    }
                    byte[] second = (byte[]) resource.second;
                    if (second != null) {
                        Arrays.fill(second, 0, second.length, (byte) 0);
                    }
                    return unit;
                case 2:
                    byte[] bytes = (byte[]) obj;
                    Arrays.fill(bytes, 0, bytes.length, (byte) 0);
                    return unit;
                case 3:
                    ((Integer) obj).intValue();
                    return null;
                case 4:
                    DrawScopeReceiver draw = (DrawScopeReceiver) obj;
                    return unit;
                case 5:
                    List list = (List) obj;
                    // The list needs at least two Number elements, and fewer throws
                    // IndexOutOfBoundsException.
                    return new IntSpan(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
                case 6:
                    SpanHolder holder = (SpanHolder) obj;
                    return unit;
                case 7:
                    TextFieldValue textFieldValue = (TextFieldValue) obj;
                    return unit;
                case 8:
                    List selections = (List) obj;
                    return unit;
                case 9:
                    ImeActionValue im = (ImeActionValue) obj;
                    return unit;
                case 10:
                    Certificate entry = (Certificate) obj;
                    // The copy receives the current wall-clock millis as one argument, with 959
                    // passed as the trailing mask.
                    return Certificate.copy(entry, null, null, false, 0, false, System.currentTimeMillis(), null, null, 959);
                case 11:
                    ((Integer) obj).intValue();
                    return unit;
                case 12:
                    Certificate entryWithNewId = (Certificate) obj;
                    // Uses the same copy call, but with a freshly generated ID in place of the
                    // time and 895 as the mask.
                    return Certificate.copy(entryWithNewId, null, null, false, 0, false, 0L, IdGenerator.generateId(), null, 895);
                case 13:
                    int position = (Integer) obj;
                    // A dash precedes every positive multiple of 5. For example, mapping positions
                    // 0 to 9 and joining the results gives five characters, a dash, then five
                    // more.
                    String separator = position > 0 && position % 5 == 0 ? "-" : "";
                    char symbol = "abcdefghijkmnopqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789"
                            .charAt(IdGenerator.random.nextInt(57));
                    return new StringBuilder(separator).append(symbol).toString();
                case 14:
                    SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                    return unit;
                case 15:
                    ((Long) obj).longValue();
                    return unit;
                case 16:
                    int index = (Integer) obj;
                    // Replaces the dispatcher's current event with the given index.
                    Dispatcher.INSTANCE.setCurrent(new IntEvent(index));
                    return unit;
                case 17:
                    PairFormatter ih = (PairFormatter) obj;
                    // Builds "[x, " and then passes y and ')' to appendWithEnd to finish the text.
                    return StringFormat.appendWithEnd(new StringBuilder("[").append(ih.x).append(", "), ih.y, ')');
                case 18:
                    NetworkState la = (NetworkState) obj;
                    return "network:" + la.id;
                case 19:
                    Exception error = (Exception) obj;
                    Application appContext = NetworkLocationStore.appContext;
                    if (appContext == null) {
                        // throwUninitializedPropertyAccessException always throws, so the
                        // following throw null never runs.
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                    return ErrorMessages.format(appContext, error);
                case 20:
                    CleanupHandle cleanupHandle = ((ResultHolder) obj).handle;
                    // A null handle means there is nothing to dispose.
                    if (cleanupHandle != null) {
                        cleanupHandle.dispose();
                    }
                    return unit;
                case 21:
                    ((Long) obj).longValue();
                    return unit;
                case 22:
                    SemanticsPropertyReceiver clearedSemantics = (SemanticsPropertyReceiver) obj;
                    return unit;
                case 23:
                    ComposeContext compositionScope = (ComposeContext) obj;
                    Context localContext = (Context) UIKitStandardData.get(compositionScope, AndroidLocals.context);
                    ColorPalette colorScheme = (ColorPalette) UIKitStandardData.get(compositionScope, ThemeLocals.COLOR_SCHEME);
                    ConfigPair config = (ConfigPair) UIKitStandardData.get(compositionScope, DefaultsHolder.LOCAL_CONFIG);
                    // Returns null when the scope provides no config. Otherwise the context,
                    // colour scheme and both config halves go into the holder.
                    return config != null ? new ConfigHolder(localContext, colorScheme, config.first, config.second) : null;
                case 24:
                    Void ignored = (Void) obj;
                    return Unit.INSTANCE;
                case 25:
                    Context context = (Context) obj;
                    // Finds activities that handle the PROCESS_TEXT action for text/plain.
                    List<ResolveInfo> infos = context.getPackageManager()
                            .queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT")
                            .setType("text/plain"), 0);
                    ArrayList<ResolveInfo> result = new ArrayList<>(infos.size());
                    int size = infos.size();
                    for (int i = 0; i < size; i++) {
                        ResolveInfo info = infos.get(i);
                        // Other apps' activities must be exported and their permission held.
                        if (!context.getPackageName().equals(info.activityInfo.packageName)) {
                            ActivityInfo activityInfo = info.activityInfo;
                            if (!activityInfo.exported) {
                                continue;
                            }
                            String permission = activityInfo.permission;
                            // A declared permission that is not held drops the activity.
                            if (permission != null && context.checkSelfPermission(permission) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                                continue;
                            }
                        }
                        // Activities from this app's own package reach here without the export or
                        // permission checks.
                        result.add(info);
                    }
                    return result;
                case 26:
                    CircleAnimation circleAnimation = (CircleAnimation) obj;
                    // Over 6000 ms, each quarter turn moves in 300 ms and then holds for 1200 ms.
                    // For example, the angle reaches 90 at 300 and holds it until 1500, and
                    // finishes with 360 reached at 4800 and held until 6000.
                    circleAnimation.duration = 6000;
                    Float quarterTurn = Float.valueOf(90.0f);
                    // Only this first keyframe has its easing set here.
                    circleAnimation.at(quarterTurn, 300).easing = EasingCurves.DEFAULT;
                    circleAnimation.at(quarterTurn, 1500);
                    Float halfTurn = Float.valueOf(180.0f);
                    circleAnimation.at(halfTurn, 1800);
                    circleAnimation.at(halfTurn, 3000);
                    Float threeQuarterTurn = Float.valueOf(270.0f);
                    circleAnimation.at(threeQuarterTurn, 3300);
                    circleAnimation.at(threeQuarterTurn, 4500);
                    Float fullTurn = Float.valueOf(360.0f);
                    circleAnimation.at(fullTurn, 4800);
                    circleAnimation.at(fullTurn, 6000);
                    return unit;
                case 27:
                    SemanticsPropertyReceiver roleSemantics = (SemanticsPropertyReceiver) obj;
                    // Sets ROLE to ColorProvider.DEFAULT and changes nothing else on the receiver.
                    roleSemantics.set(Properties.ROLE, ColorProvider.DEFAULT);
                    return unit;
                case 28:
                    List items = (List) obj;
                    return unit;
                default:
                    // Every kind not matched above, including negative values, lands here.
                    Map bindings = (Map) obj;
                    return new MapWrapper(bindings);
            }
        } catch (Throwable th) {
            // sneakyThrow's cast to T is erased, so the original throwable is thrown as is. Its
            // return type lets this line read as a throw to the compiler.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
