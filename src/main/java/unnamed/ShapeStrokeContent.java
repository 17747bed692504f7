/*
 * Draws a shape outline whose colour is animated frame by frame. The constructor passes settings
 * read from the stroke to StrokeContentBase, registers this object as a listener on the colour
 * animation and hands that animation to layer.a. draw sets the paint colour from the current
 * keyframe and progress, applies a colour filter if one is set, then lets the base class draw.
 * addValueCallback routes a callback to the colour animation or replaces the colour-filter
 * animation.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.bramenia.lottie.model.content.ShapeStroke;

public final class ShapeStrokeContent extends StrokeContentBase {
   public final String name;
   public final boolean hidden;
   public final com.bramenia.lottie.model.layer.a layer;
   public final IntegerKeyframeAnimation2 colorAnimation;
   @Nullable
   public CallbackValueAnimation colorFilterAnimation;

   public ShapeStrokeContent(DrawableHost drawable, com.bramenia.lottie.model.layer.a layer, ShapeStroke stroke) {
      super(drawable, layer, stroke.g.toPaintCap(), stroke.h.toPaintJoin(), stroke.i, stroke.e, stroke.f, stroke.c, stroke.b);
      this.layer = layer;
      this.name = stroke.a_5;
      this.hidden = stroke.j;
      IntegerKeyframeAnimation2 animation = (IntegerKeyframeAnimation2)stroke.d.a();
      this.colorAnimation = animation;
      animation.addUpdateListener(this);
      layer.a(animation);
   }

   @Override
   public final void draw(Canvas canvas, Matrix matrix, int alpha) {
      // A hidden stroke skips everything, including the base class draw.
      if (!this.hidden) {
         int color = this.colorAnimation.getIntValue(this.colorAnimation.getCurrentKeyframe(), this.colorAnimation.getCurrentProgress());
         Paint paint = this.paint;
         paint.setColor(color);
         CallbackValueAnimation filterAnimation = this.colorFilterAnimation;
         // When no filter animation is set, setColorFilter is not called at all.
         if (filterAnimation != null) {
            paint.setColorFilter((ColorFilter)filterAnimation.getValue());
         }

         super.draw(canvas, matrix, alpha);
      }
   }

   @Override
   public final void addValueCallback(@Nullable ValueCallback2 callback, Object property) {
      super.addValueCallback(callback, property);
      PointF anchorPoint = AnimationProperties.anchorPoint;
      // property key of the stroke colour
      Integer strokeColor = 2;
      // This compares references, so property must be the same Integer object as the boxed 2.
      // Autoboxed 2 qualifies because Java caches small Integer values.
      if (property == strokeColor) {
         this.colorAnimation.setValueCallback(callback);
      } else if (property == AnimationProperties.colorFilter) {
         CallbackValueAnimation filterAnimation = this.colorFilterAnimation;
         com.bramenia.lottie.model.layer.a layer = this.layer;
         if (filterAnimation != null) {
            // Any previous filter animation is passed to layer.m before the field is replaced or
            // cleared.
            layer.m(filterAnimation);
         }

         // A null callback only clears the filter. Otherwise a new CallbackValueAnimation is built
         // around the callback, gets this object as its listener and is handed to layer.a.
         if (callback == null) {
            this.colorFilterAnimation = null;
         } else {
            this.colorFilterAnimation = new CallbackValueAnimation(callback, null);
            this.colorFilterAnimation.addUpdateListener(this);
            layer.a(this.colorFilterAnimation);
         }
      }

   }

   @Override
   public final String getName() {
      return this.name;
   }
}
