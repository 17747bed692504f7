/*
 * Extends the shared stroke contract for a student. The presenter sends strokes and guide toggles,
 * accepts real-time pen points and stroke headers, and exposes the user id. The view removes
 * disabled strokes by index, sets pen color and width, toggles student stroke access, and shows or
 * hides the guide.
 */
package com.vallenix.zebra.live.module.oral.stroke;

import com.vallenix.zebra.live.data.stroke.WidthPoint;
import com.vallenix.zebra.live.engine.conan.RealTimeStrokeHeader;
import com.vallenix.zebra.live.engine.conan.Stroke;
import com.vallenix.zebra.live.module.stroke.StrokeContract;

import org.jetbrains.annotations.NotNull;

public interface StudentStrokeContract {

    interface IPresenter extends StrokeContract.IPresenter {

        void sendStroke(@NotNull Stroke stroke);

        void sendToggleGuide(boolean toggle);

        void onRealTimePenStroke(@NotNull WidthPoint point);

        void onRealTimeStrokeHeader(@NotNull RealTimeStrokeHeader header);

        int getUserId();

    }

    interface IView extends StrokeContract.IView {

        void removeDisableStroke(long idx);

        void setColor(int color);

        void setPointWidth(float width);

        void setStudentStrokeAccess(boolean showSwitch);

        void showGuide();

        void hideGuide();

    }
}
