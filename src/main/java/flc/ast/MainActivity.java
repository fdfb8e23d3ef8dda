/*
 * initView fills llEntry at runtime with one Button per entry, in the order the calls appear. List
 * entries open DetailActivity or FavoriteActivity with a "type" string extra. The two maker
 * entries set static flags on ChoosePhotoActivity before starting it, because the handoff passes
 * through those statics rather than through intent extras. The permission request comes between
 * setting the flags and starting the photo screen.
 */
package flc.ast;

import android.content.Intent;
import android.widget.Button;

import com.nfah.anfilqh.R;

import flc.ast.activity.ChoosePhotoActivity;
import flc.ast.activity.DetailActivity;
import flc.ast.activity.FavoriteActivity;
import flc.ast.databinding.ActivityMainBinding;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * The launcher: one button for each list and flow that the program offers.
 */
public class MainActivity extends BaseAc<ActivityMainBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        addTypeEntry(R.string.favorite_most, DetailActivity.class, "favoriteMost");
        addTypeEntry(R.string.today_hot, DetailActivity.class, "today_hot");
        addTypeEntry(R.string.choiceness_head, DetailActivity.class, "choiceness_head");
        addTypeEntry(R.string.static_wallpaper, DetailActivity.class, "static_wallpaper");
        addTypeEntry(R.string.wallpaper_more, DetailActivity.class, "wallpaper_more");
        addTypeEntry(R.string.favorite_wallpaper, FavoriteActivity.class, "favorite_wallpaper");
        addTypeEntry(R.string.favorite_head, FavoriteActivity.class, "favorite_head");
        addTypeEntry(R.string.my_history, FavoriteActivity.class, "my_history");
        addTypeEntry(R.string.my_load, FavoriteActivity.class, "my_load");
        // The again flag is cleared here. MadeWallpaperActivity sets wallpaperAgain true when it
        // wants a picked path back, so an earlier true value must not leak into a fresh make.
        addEntry(R.string.make_wallpaper, () -> {
            ChoosePhotoActivity.isIcon = false;
            ChoosePhotoActivity.wallpaperAgain = false;
            choosePhoto();
        });
        addEntry(R.string.make_avatar, () -> {
            ChoosePhotoActivity.isIcon = true;
            ChoosePhotoActivity.IconAgain = false;
            choosePhoto();
        });
    }

    @Override
    public void initData() {
    }

    /**
     * Each call appends a new Button to llEntry. Since BaseAc calls initView once per onCreate,
     * the list is built once for each screen instance.
     */
    private void addEntry(int textRes, Runnable action) {
        Button button = new Button(this);
        button.setText(textRes);
        button.setOnClickListener(v -> action.run());
        mDataBinding.llEntry.addView(button);
    }

    private void addTypeEntry(int textRes, Class<?> cls, String type) {
        // The type strings are passed exactly as written, in mixed styles such as "favoriteMost"
        // and "today_hot". Renaming one changes what the receiving screen gets.
        addEntry(textRes, () -> startActivity(new Intent(this, cls).putExtra("type", type)));
    }

    /**
     * The photo screen reads the answer from its static flag, so it is set before the start.
     */
    private void choosePhoto() {
        // Granted and denied both start the photo screen, even when the user chose never to be
        // asked again. Only hasPermission differs, so the photo screen has to handle missing
        // access itself.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.mem_permission_content))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        ChoosePhotoActivity.hasPermission = true;
                        startActivity(ChoosePhotoActivity.class);
                    }

                    @Override
                    public void onDenied(boolean never) {
                        ChoosePhotoActivity.hasPermission = false;
                        startActivity(ChoosePhotoActivity.class);
                    }
                }).request();
    }
}
