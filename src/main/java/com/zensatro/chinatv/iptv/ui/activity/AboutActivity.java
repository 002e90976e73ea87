/*
 * Shows the About screen: version, device and channel details, links to the terms and privacy
 * pages, and an in-app update path. On start it asks ApiRepository for update info; a success
 * marks a new version, and tapping the update row then opens UpdateDialog. The dialog's callbacks
 * either open the app's system settings on phone channels or check storage permissions and start
 * ApkUpdater's download. ApkUpdater is given UpgradeHandler, whose messages drive a progress
 * dialog and then the install, with a detour through the unknown-sources settings on Android O and
 * later. Time on the page is reported as a page_view event at each pause.
 */
package com.zensatro.chinatv.iptv.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.TelneRiaApp;
import com.zensatro.chinatv.iptv.base.BaseNewActivity;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.model.bean.UpdateInfo;
import com.zensatro.chinatv.iptv.update.ApkUpdater;
import com.zensatro.chinatv.iptv.update.UpdateDialog;
import com.zensatro.chinatv.iptv.util.AppUtils;
import com.zensatro.chinatv.iptv.util.ChannelUtils;
import com.zensatro.chinatv.iptv.util.FullScreenUtils;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
import com.zensatro.chinatv.iptv.widget.toast.CommonToast;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AboutActivity extends BaseNewActivity
{

    /**
     * Static so the static nested UpgradeHandler can log with it.
     */
    private static String logTag = AboutActivity.class.getSimpleName();
    /**
     * Wall-clock milliseconds, used only to compute the page_view duration in onPause.
     */
    private long startTime, endTime;
    @BindView(R.id.top_view)
    RelativeLayout topView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_new)
    TextView tvNew;

    @BindView(R.id.rl_update)
    RelativeLayout rlUpdate;
    @BindView(R.id.rl_agreement)
    RelativeLayout rlAgreement;
    @BindView(R.id.rl_privacy)
    RelativeLayout rlPrivacy;
    @BindView(R.id.tv_channelInfo)
    TextView tvChannelInfo;
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.tv_latest)
    TextView tvLatest;

    private UpdateInfo updateInfo;
    /**
     * Set only by the checkUpdate callbacks. Until one arrives it stays false, and the update row
     * shows the latest-version toast.
     */
    private boolean hasNewVersion = false;
    private UpgradeHandler updateHandler;
    private UpdateDialog updateDialog;
    /**
     * Recreated together with updateHandler on every showUpdateDialog call. The permission and
     * activity-result callbacks use it, so they rely on showUpdateDialog having run first.
     */
    private ApkUpdater updateInstaller;

    /**
     * Matched in onRequestPermissionsResult to resume the storage-permission flow.
     */
    private final int permissionRequestCode = 1;
    private final String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private Dialog progressDialog;
    private ProgressBar progressBar;
    private TextView progressText;

    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews()
    {
        // startTime is reset in onResume, so each pause reports time since the page was last shown.
        startTime = System.currentTimeMillis();
        FullScreenUtils.setStatusBarColor( this, R.color.color_141414 );
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
        {
            getWindow().setNavigationBarColor( Color.parseColor( "#141414" ) );
        }
        // Joins model, brand, channel and OS release with underscores into one diagnostic line.
        tvChannel.setText( Build.MODEL + "_" + Build.BRAND + "_" + ChannelUtils.getChannel() + "_" + Build.VERSION.RELEASE );

        final ImageView ivLogo = findViewById( R.id.iv_logo );
        if ( ivLogo != null )
        {
            // The null check lets layouts without iv_logo work; for promote or mars channels the
            // logo is hidden.
            if ( ChannelUtils.isPromote() || ChannelUtils.isMars() )
            {
                ivLogo.setVisibility( View.GONE );
            }
        }
        tvChannelInfo.setVisibility( View.VISIBLE );
        tvChannelInfo.setText( getString( R.string.channel_number ) + TelneRiaApp.deviceType );
    }

    @Override
    protected void initData()
    {
        tvVersion.setText( getString( R.string.version_number ) + "3.3.4" );
        // Queries for updates as soon as the version is shown; the result only toggles the
        // new/latest labels and hasNewVersion.
        checkUpdate();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        endTime = System.currentTimeMillis();
        try
        {
            final Map< String, Object > params = new HashMap<>();
            params.put( "page_name", this.getString( R.string.about_page ));
            // Rounds up to whole seconds. For example, resumed at 10,000 ms and paused at 12,300
            // ms gives 2300 / 1000f = 2.3, which becomes 3, while an instant pause gives 0.
            int duration = ( int ) Math.ceil( ( endTime - startTime ) / 1000f );
            params.put( "duration", duration );
            // Any exception from building or sending the event is swallowed, so tracking problems
            // do not interrupt onPause.
            EventTracker.trackEvent( "page_view", params );
        }
        catch ( Exception ignored )
        {
        }

    }

    @OnClick( { R.id.back, R.id.rl_update, R.id.rl_agreement, R.id.rl_privacy } )
    public void onClick( View view )
    {
        switch ( view.getId() )
        {
            case R.id.back:
                finish();
                break;
            case R.id.rl_update:
                // The flag, not updateInfo, decides; before the query answers the flag is false,
                // so the toast shows.
                if ( hasNewVersion )
                {
                    showUpdateDialog( updateInfo );
                }
                else
                {
                    CommonToast.showToast( R.string.latest_version );
                }
                break;
            case R.id.rl_agreement:
                startActivity( new Intent( this, UserTermsActivity.class ) );
                break;
            case R.id.rl_privacy:
                startActivity( new Intent( this, PrivacyActivity.class ) );
                break;
        }
    }

    private void checkUpdate()
    {
        ApiRepository.getInstance().getUpdateInfo( new ResultCallback< UpdateInfo >()
        {
            @Override
            public void onSuccess( UpdateInfo data )
            {
                updateInfo = data;
                // Any successful callback counts as a newer version; the data is not compared with
                // the shown version here.
                hasNewVersion = true;
                ViewVisibilityUtils.show( tvNew );
                ViewVisibilityUtils.hide( tvLatest );
            }

            @Override
            public void onFailure( int errCode, String errMsg )
            {
                hasNewVersion = false;
                ViewVisibilityUtils.hide( tvNew );
                ViewVisibilityUtils.show( tvLatest );
            }
        } );
    }

    public boolean showUpdateDialog( UpdateInfo data )
    {
        // A new handler and installer are made on every call and replace the earlier ones, even
        // when the branch below only dismisses the dialog.
        updateHandler = new UpgradeHandler( this );
        updateInstaller = new ApkUpdater( this, data, updateHandler );
        // Acts as a toggle: if the dialog is already attached, it is dismissed and true is
        // returned without showing it again.
        if ( updateDialog != null && updateDialog.isAdded() )
        {
            updateDialog.dismissAllowingStateLoss();
            return true;
        }
        // The dialog is created and given data only once. Later calls reuse it with the first
        // UpdateInfo, while the installer above gets the new data.
        if ( updateDialog == null )
        {
            updateDialog = UpdateDialog.newInstance();
            updateDialog.setInfo( data );
        }
        updateDialog.showSelf( getSupportFragmentManager(), "UpdateDialog" );
        // The listener is set after showSelf on each call. Skip and upgrade share the same
        // handling, and cancel does nothing.
        updateDialog.setOnUpdateDialogListener( new UpdateDialog.UpdateDialogListener()
        {
            @Override
            public void onSkip()
            {
                // Phone channels are sent to the app's system settings instead of downloading
                // here.
                if ( ChannelUtils.isPhone() )
                {
                    AppUtils.openAppSettings( AboutActivity.this, getPackageName() );
                }
                else
                {
                    checkPermissionAndDownload();
                }
            }

            @Override
            public void cancel()
            {

            }

            @Override
            public void onUpgrade()
            {
                if ( ChannelUtils.isPhone() )
                {
                    AppUtils.openAppSettings( AboutActivity.this, getPackageName() );
                }
                else
                {
                    checkPermissionAndDownload();
                }
            }
        } );
        // false means the dialog was shown rather than dismissed.
        return false;
    }

    public void installApk()
    {
        // From Android O, installing needs the per-app unknown-sources grant. Without it the user
        // is sent to that settings page, and installation resumes in onActivityResult under
        // request code 55555.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
        {
            boolean installAllowed = this.getPackageManager().canRequestPackageInstalls();
            if ( !installAllowed )
            {
                // 跳转至“安装未知应用”权限界面，引导用户开启权限
                Intent intent = new Intent( Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse( "package:" + getPackageName() ) );
                startActivityForResult( intent, 55555 );
            }
            else
            {
                // 权限已允许，执行安装
                updateInstaller.installApk();
            }
        }
        else
        {
            updateInstaller.installApk();
        }
    }

    private void checkPermissionAndDownload()
    {
        // Without both storage permissions the system prompt is shown, and the download waits for
        // onRequestPermissionsResult.
        if ( !hasPermissions( storagePermissions ) )
        {
            Log.d( logTag, "没有权限" );
            ActivityCompat.requestPermissions( this, storagePermissions, permissionRequestCode );
        }
        else
        {
            updateInstaller.startDownload();
        }
    }

    /**
     * 检测权限
     *
     * @param neededPermissions 需要的权限数组（可传多个）
     * @return 是否已经获取了所有需要的权限
     */
    private boolean hasPermissions( String[] neededPermissions )
    {
        // A null or empty array counts as granted.
        if ( neededPermissions == null || neededPermissions.length == 0 )
            return true;

        boolean allGranted = true;
        for ( String neededPermission : neededPermissions )
        {
            // &= checks every permission instead of stopping at the first denial; the result is
            // the same, true only when all are granted.
            allGranted &= ContextCompat.checkSelfPermission( this, neededPermission ) == PackageManager.PERMISSION_GRANTED;
        }
        return allGranted;
    }

    /**
     * 请求权限结果回调
     *
     * @param requestCode  请求码
     * @param permissions  请求的权限（可传多个）
     * @param grantResults 权限结果（可传多个）
     */
    @Override
    public void onRequestPermissionsResult( int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults )
    {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        if ( requestCode == permissionRequestCode )
        {
            // Stays true only if every result is PERMISSION_GRANTED; an empty results array leaves
            // it true.
            boolean isAllGranted = true;
            for ( int grantResult : grantResults )
            {
                isAllGranted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            //如果权限被拒绝
            if ( !isAllGranted )
            {
                CommonToast.showToast( getString( R.string.permission_denied ) );
            }
            else
            {
                // checkPermissionAndDownload is the only place in this class that requests these
                // permissions, and it runs from the update dialog, so updateInstaller was set by
                // showUpdateDialog.
                updateInstaller.startDownload();
            }
        }
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, @Nullable Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );
        // Any resultCode for 55555 retries through updateInstaller directly, without checking
        // canRequestPackageInstalls again; the null check covers the case where no update dialog
        // was opened.
        Log.d( logTag, "requestCode:" + requestCode + "resultCode:" + resultCode );
        // 55555 为“安装未知应用”权限界面的请求码
        if ( requestCode == 55555 && updateInstaller != null )
        {
            // 继续执行安装流程
            updateInstaller.installApk();
        }
    }

    private void showDownloadProgress()
    {
        // The dialog and its views are built once and reused; each start resets them to 0 and
        // shows the dialog if it is hidden.
        if ( progressDialog == null )
        {
            progressDialog = new Dialog( this );
            View dialogView = LayoutInflater.from( this ).inflate(R.layout.dialog_download_progress, null );
            progressDialog.setContentView( dialogView );
            // Not cancelable, so the user cannot close it mid-download; it closes only through
            // hideDownloadProgress.
            progressDialog.setCancelable( false );
            progressBar = dialogView.findViewById(R.id.progress_bar );
            progressText = dialogView.findViewById(R.id.tv_progress );
        }
        if ( progressBar != null )
            progressBar.setProgress( 0 );
        if ( progressText != null )
            progressText.setText( "0%" );
        if ( progressDialog != null && !progressDialog.isShowing() )
            progressDialog.show();
    }

    private void updateProgress( int progress )
    {
        // Does nothing until showDownloadProgress has created the views. The update is posted to
        // the main looper, so it runs on the UI thread whichever thread calls this.
        if ( progressBar != null && progressText != null )
            new Handler( Looper.getMainLooper() ).post( () -> showProgressValue( progress ) );
    }

    private void showProgressValue( int progress )
    {
        // For example, arg1 of 42 sets the bar to 42 and the text to "42%".
        progressBar.setProgress( progress );
        progressText.setText( progress + "%" );
    }

    private void hideDownloadProgress()
    {
        // Dismissal happens at once on the calling main thread and only while the dialog shows.
        if ( progressDialog != null && progressDialog.isShowing() )
            dismissDialog();
    }

    private void dismissDialog()
    {
        progressDialog.dismiss();
    }

    /**
     * Created with Handler's no-argument constructor, so it runs on the looper of the thread that
     * called showUpdateDialog.
     */
    private static class UpgradeHandler extends Handler
    {

        /**
         * Holds the activity weakly, so a pending message does not keep a finished AboutActivity
         * in memory; messages arriving after it is collected are dropped.
         */
        private final WeakReference<AboutActivity> activityRef;

        public UpgradeHandler(AboutActivity upgradeInfoActivity)
        {
            this.activityRef = new WeakReference<>( upgradeInfoActivity );
        }

        @Override
        public void handleMessage( Message msg )
        {
            AboutActivity activity = activityRef.get();
            if ( activity == null )
            {
                return;
            }
            // what 1 opens the progress dialog and 2 carries the percentage in arg1. 3 closes the
            // dialog and starts the install, 4 and 20 share the failure toast, and 5 and 11 show
            // their own error toasts. Any other code is ignored.
            switch ( msg.what )
            {
                case 1:
                    Log.d( logTag, activity.getResources().getString( R.string.upgrade_download_start ) );
                    activity.showDownloadProgress();
                    break;

                case 2:
                    int progress = msg.arg1;
                    activity.updateProgress( progress );
                    break;

                case 3:
                    activity.hideDownloadProgress();
                    // On Android O and later this may first send the user to the unknown-sources
                    // settings page.
                    activity.installApk();
                    break;

                case 4:
                case 20:
                    activity.hideDownloadProgress();
                    CommonToast.showToast( activity.getResources().getString( R.string.update_download_failed ) );
                    Log.d( logTag, activity.getResources().getString( R.string.update_download_failed ) );
                    break;

                case 5:
                    activity.hideDownloadProgress();
                    CommonToast.showToast( activity.getResources().getString( R.string.upgrade_storage_invalid ) );
                    Log.d( logTag, activity.getResources().getString( R.string.upgrade_storage_invalid ) );
                    break;

                case 11:
                    activity.hideDownloadProgress();
                    CommonToast.showToast( activity.getResources().getString( R.string.upgrade_file_invalid ) );
                    Log.d( logTag, activity.getResources().getString( R.string.upgrade_file_invalid ) );
                    break;

               default:
                   break;
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Closes a progress dialog that is still showing, so it is not left attached to the
        // destroyed activity's window.
        hideDownloadProgress();
    }
}
