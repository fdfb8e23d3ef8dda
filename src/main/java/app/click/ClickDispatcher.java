/*
 * Lets one View.OnClickListener type serve nine screens and dialogs. Each constructor overload
 * records which target type it received as a kind number. onClick switches on that number, casts
 * the target back to its type and calls that type's static click handler with the clicked view.
 */
package app.click;

import android.view.View;

import com.stark.camera.kit.angle.AngleMeasureActivity;
import com.stark.camera.kit.filter.CameraFilterFragment;
import com.stark.camera.kit.height.AltimeterInputHeightDialog;
import com.stark.camera.kit.height.AltimeterRetActivity;

import flc.ast.activity.DetailActivity;
import flc.ast.activity.WallpaperPreviewActivity;

import stark.common.basic.agreement.AgreementDialog;
import stark.common.basic.base.DefExitAppDialog;
import stark.common.basic.base.GeneralEvtDialog;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * kind is set only by the constructor used, from 0 for AngleMeasureActivity to 8 for
     * GeneralEvtDialog, and it always matches the runtime type of target.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(AngleMeasureActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public ClickDispatcher(CameraFilterFragment target) {
        this.kind = 1;
        this.target = target;
    }

    public ClickDispatcher(AltimeterInputHeightDialog target) {
        this.kind = 2;
        this.target = target;
    }

    public ClickDispatcher(AltimeterRetActivity target) {
        this.kind = 3;
        this.target = target;
    }

    public ClickDispatcher(DetailActivity target) {
        this.kind = 4;
        this.target = target;
    }

    public ClickDispatcher(WallpaperPreviewActivity target) {
        this.kind = 5;
        this.target = target;
    }

    public ClickDispatcher(AgreementDialog target) {
        this.kind = 6;
        this.target = target;
    }

    public ClickDispatcher(DefExitAppDialog target) {
        this.kind = 7;
        this.target = target;
    }

    public ClickDispatcher(GeneralEvtDialog target) {
        this.kind = 8;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // For example, new ClickDispatcher(detailActivity) sets kind 4, so a click calls
        // DetailActivity.onBackClick(detailActivity, v). The default branch handles kind 8, the
        // only value above 7 that any constructor sets.
        switch (this.kind) {
            case 0 -> AngleMeasureActivity.onViewClick((AngleMeasureActivity) this.target, v);
            case 1 -> CameraFilterFragment.onViewClick((CameraFilterFragment) this.target, v);
            case 2 -> AltimeterInputHeightDialog.onViewClick((AltimeterInputHeightDialog) this.target, v);
            case 3 -> AltimeterRetActivity.onViewClick((AltimeterRetActivity) this.target, v);
            case 4 -> DetailActivity.onBackClick((DetailActivity) this.target, v);
            case 5 -> WallpaperPreviewActivity.onBackClick((WallpaperPreviewActivity) this.target, v);
            case 6 -> AgreementDialog.onViewClick((AgreementDialog) this.target, v);
            case 7 -> DefExitAppDialog.onViewClick((DefExitAppDialog) this.target, v);
            default -> GeneralEvtDialog.onViewClick((GeneralEvtDialog) this.target, v);
        }
    }
}
