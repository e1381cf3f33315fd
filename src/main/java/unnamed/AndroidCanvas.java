/*
 * Adapts a drawing interface onto an android.graphics.Canvas held in a public, mutable field,
 * passing each call to the matching Canvas method. Points and sizes arrive packed into one long,
 * with x or width in the high 32 bits and y or height in the low 32 bits. For points the halves
 * are float bit patterns; for the bitmap rectangles they are plain ints. Paint objects come from
 * the Y field of lc or through a60.D.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;

public final class AndroidCanvas implements u20 {
   /**
    * srcRect and dstRect stay null until the first call to e(), which creates both. Later calls
    * reuse them instead of allocating new Rects.
    */
   public Rect srcRect;
   public Rect dstRect;
   public Canvas canvas = n8.a;

   @Override
   public final void a(nb image, lc paint) {
      this.canvas.drawBitmap(v9.e(image), 0.0F, 0.0F, (Paint)paint.Y);
   }

   @Override
   public final void scale(float sx, float sy) {
      this.canvas.scale(sx, sy);
   }

   @Override
   public final void rotate(float degrees) {
      this.canvas.rotate(degrees);
   }

   @Override
   public final void d(float radius, long center, lc paint) {
      // The halves of center are float bits. Packing floatToRawIntBits(3f) in the high half and
      // floatToRawIntBits(4f) in the low half draws the circle at (3, 4).
      this.canvas.drawCircle(Float.intBitsToFloat((int)(center >> 32)), Float.intBitsToFloat((int)(center & 0xffffffffL)), radius, (Paint)paint.Y);
   }

   @Override
   public final void e(nb image, long srcOffset, long srcSize, long dstSize, lc paint) {
      if (this.srcRect == null) {
         this.srcRect = new Rect();
         this.dstRect = new Rect();
      }

      Canvas canvas = this.canvas;
      Bitmap bitmap = v9.e(image);
      Rect src = this.srcRect;
      // The offset halves are ints, and each size half is added to them. With srcOffset = (10 <<
      // 32) | 20 and srcSize = (30 << 32) | 40, the source rect is left 10, top 20, right 40,
      // bottom 60.
      int left = src.left = (int)(srcOffset >> 32);
      int top = src.top = (int)(srcOffset & 0xffffffffL);
      src.right = left + (int)(srcSize >> 32);
      src.bottom = top + (int)(srcSize & 0xffffffffL);
      Rect dst = this.dstRect;
      // The destination rect is always anchored at 0,0 and only its size comes from dstSize, so
      // any placement must come from the canvas transform.
      dst.left = 0;
      dst.top = 0;
      dst.right = (int)(dstSize >> 32);
      dst.bottom = (int)(dstSize & 0xffffffffL);
      canvas.drawBitmap(bitmap, src, dst, (Paint)paint.Y);
   }

   @Override
   public final void clipRect(float left, float top, float right, float bottom, int clipOp) {
      // Only clipOp 0 selects DIFFERENCE; every other value intersects.
      this.canvas.clipRect(left, top, right, bottom, clipOp == 0 ? Region.Op.DIFFERENCE : Region.Op.INTERSECT);
   }

   @Override
   public final void translate(float dx, float dy) {
      this.canvas.translate(dx, dy);
   }

   @Override
   public final void drawPath(sc path, lc paint) {
      Canvas canvas = this.canvas;
      // The parameter is already typed sc, so this test fails only for null. A null path then
      // raises UnsupportedOperationException rather than a NullPointerException.
      if (!(path instanceof sc)) {
         throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
      }
      canvas.drawPath(path.a, a60.D(paint));
   }

   @Override
   public final void restore() {
      this.canvas.restore();
   }

   @Override
   public final void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, lc paint) {
      this.canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, (Paint)paint.Y);
   }

   @Override
   public final void save() {
      this.canvas.save();
   }

   @Override
   public final void drawLine(long start, long end, lc paint) {
      this.canvas.drawLine(Float.intBitsToFloat((int)(start >> 32)), Float.intBitsToFloat((int)(start & 0xffffffffL)), Float.intBitsToFloat((int)(end >> 32)), Float.intBitsToFloat((int)(end & 0xffffffffL)), (Paint)paint.Y);
   }

   @Override
   public final void n() {
      this.canvas.disableZ();
   }

   @Override
   public final void saveLayer(os2 bounds, lc paint) {
      // The a, b, c and d fields of os2 go to Canvas.saveLayer in the left, top, right, bottom
      // positions.
      this.canvas.saveLayer(bounds.a, bounds.b, bounds.c, bounds.d, (Paint)paint.Y, Canvas.ALL_SAVE_FLAG);
   }

   @Override
   public final void drawRect(float left, float top, float right, float bottom, lc paint) {
      this.canvas.drawRect(left, top, right, bottom, a60.D(paint));
   }

   @Override
   public final void q(float[] values) {
      // When tx.G accepts the array, nothing is concatenated. Otherwise gi.Z fills a new Matrix
      // from the values on each call.
      if (!tx.G(values)) {
         Matrix matrix = new Matrix();
         gi.Z(matrix, values);
         this.canvas.concat(matrix);
      }
   }

   @Override
   public final void r() {
      this.canvas.enableZ();
   }

   @Override
   public final void s(sc path) {
      Canvas canvas = this.canvas;
      if (!(path instanceof sc)) {
         throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
      }
      canvas.clipPath(path.a, Region.Op.INTERSECT);
   }

   @Override
   public final void t(float left, float top, float right, float bottom, float startAngle, float sweepAngle, lc paint) {
      // useCenter is false, so only the arc outline or segment is drawn, with no wedge back to the
      // center.
      this.canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, (Paint)paint.Y);
   }
}
