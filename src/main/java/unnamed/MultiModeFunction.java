/*
 * An e81 whose h dispatches on the opcode fixed at construction, with every case using the
 * captured long $vertices. Opcode 0 builds a request from half a packed float, 1 resumes a
 * continuation with a callback's result, 2 sets a semantics property, and any other opcode draws
 * through s72.r, mirrored for right-to-left layouts.
 */
package unnamed;

import kotlin.Unit;

public final class MultiModeFunction
implements e81 {
    public final byte $opcode;
    public final long $vertices;

    public MultiModeFunction(long vertices, byte opcode) {
        this.$opcode = opcode;
        this.$vertices = vertices;
    }

    @Override
    public final Object h(Object object) {
        byte opcode = this.$opcode;
        Unit unit = Unit.INSTANCE;
        long vertices = this.$vertices;
        switch (opcode) {
            case 0: {
                nu request = (nu)object;
                // Takes the float stored in the upper 32 bits of request.X.d() and halves it, so a
                // packed 100.0 gives 50.0.
                float halfWidth = Float.intBitsToFloat((int)(request.X.d() >> 32)) / 2.0f;
                nb shape = ml0.z(request, halfWidth);
                oq drawOp = new oq(5, vertices);
                return request.a(new ja(halfWidth, shape, drawOp));
            }
            case 1: {
                ds ds = (ds)object;
                e81 callback = ds.b;
                if (callback != null) {
                    kotlin.coroutines.Continuation continuation = ds.a;
                    if (continuation != null) {
                        Object result;
                        try {
                            // A throwing callback becomes a Result failure, so the continuation is
                            // resumed in both outcomes.
                            result = callback.h(vertices);
                        } catch (Throwable e) {
                            result = new kotlin.Result.Failure(e);
                        }
                        continuation.resumeWith(result);
                    }
                }
                return unit;
            }
            case 2: {
                r83 semanticsPropertyReceiver = (r83)object;
                q83 propertyKey = p73.a;
                n73 anchor = n73.Middle;
                dd1 handle = dd1.Cursor;
                semanticsPropertyReceiver.a(propertyKey, new o73(handle, this.$vertices, anchor, true));
                return unit;
            }
        }
        dt0 drawScope = (dt0)object;
        // Thickness is y(4) capped by the float in the low 32 bits of d(); inset is half the
        // remaining space, capped at y(6). With a low value of 10 and y(4) of 8, thickness is 8
        // and inset is 1.
        float thickness = Math.min(drawScope.y(4.0f), Float.intBitsToFloat((int)(drawScope.d() & 0xFFFFFFFFL)));
        float maxInset = drawScope.y(6.0f);
        float available = (Float.intBitsToFloat((int)(drawScope.d() & 0xFFFFFFFFL)) - thickness) / 2.0f;
        float inset = available > maxInset ? maxInset : available;
        if (drawScope.getLayoutDirection() == LayoutDirection.Rtl) {
            long center = drawScope.b0();
            hh drawContext = drawScope.C();
            long previousSize = drawContext.G();
            drawContext.B().l();
            try {
                // Mirror horizontally for right-to-left layouts.
                ((fu2)drawContext.Y).Y(-1.0f, 1.0f, center);
                s72.r(drawScope, vertices, thickness, inset);
            }
            finally {
                // This sits in finally, so the saved value is handed back to gh0.v even if drawing
                // throws.
                gh0.v(drawContext, previousSize);
            }
        }
        else {
            s72.r(drawScope, vertices, thickness, inset);
        }
        return unit;
    }
}
