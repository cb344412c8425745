/*
 * Lists the files in a folder named after the app on external storage, newest first, in a
 * two-column grid titled "My Studio". Each onResume reloads the list once write permission is
 * held, and otherwise requests it. onRequestPermissionsResult then loads the list for request code
 * 1, whatever the grant result. GetSavedVideos does the disk work, and SetData either attaches a
 * new adapter or clears the grid.
 */
package com.braronor.randomcallapps.livechatguide.fragemnt;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braronor.randomcallapps.R;
import com.braronor.randomcallapps.livechatguide.adapetr.AdapterMyStudio_tiktik;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class FrgMyStudio_tiktik extends Fragment {

    RecyclerView rvVideo;
    Activity activity;
    TextView tvError;
    AdapterMyStudio_tiktik videoAppAdapter;

    public ArrayList<File> arrayVideo = new ArrayList<>();

    boolean isPageNext = true;
    int page = 0;

    public FrgMyStudio_tiktik() {
    }

    /**
     * Returns the entries of <external storage>/<app_name>/, newest first, or an empty list when
     * listFiles returns null (folder missing or not readable).
     */
    public static ArrayList<File> GetSavedVideos(Context context) {

        // The path is the external storage root, then the app_name string, then a trailing slash.
        File myBaseDir = new File(Environment.getExternalStorageDirectory().toString()+"/"+context.getString(R.string.app_name)+"/");

        // Only the parent, the storage root, is created here. The app folder itself is not, so for
        // a missing folder listFiles returns null and the method returns an empty list.
        if (!myBaseDir.getParentFile().exists()) {
            myBaseDir.getParentFile().mkdirs();
        }

        ArrayList<File> savedFiles = new ArrayList<>();

        File[] files = myBaseDir.listFiles();

        // Sorting is skipped for zero or one entry. Comparing o2 before o1 orders by lastModified
        // descending, so files modified at 100 and 200 come out with the 200 one first.
        if (files != null && files.length > 1) {
            Arrays.sort(files, new Comparator<File>() {
                public int compare(File o1, File o2) {
                    return Long.compare(o2.lastModified(), o1.lastModified());
                }
            });
        }

        if (files != null) {

            for (File file : files) {
                // contains uses File.equals, which compares paths. Entries from a single listing
                // have distinct paths, so each one is added once.
                if (!savedFiles.contains(file)) {
                    savedFiles.add(file);
                }

            }
        }

        return savedFiles;
    }

    @SuppressLint("ValidFragment")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.frg_fav_vigo, null);
        activity = getActivity();
        rvVideo = view.findViewById(R.id.rvVideo);
        tvError = view.findViewById(R.id.tvError);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        // The layout is shared with the likes screen, so only the title is changed here.
        tvTitle.setText("My Studio");


        // No files are read here. Loading happens in onResume, so coming back to this screen
        // re-reads the folder.
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (check_write_Permission()) {
            SetData();
        }
    }

    public boolean check_write_Permission() {
        // Below API 23, permissions are granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            // Request code 1 must match the check in onRequestPermissionsResult for the list to
            // load after the dialog.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            SetData();
        }
    }

    public void SetData() {
        // Each call replaces arrayVideo with a newly built list rather than updating the old one.
        arrayVideo = GetSavedVideos(activity);

        if (arrayVideo.size() > 0) {
            tvError.setVisibility(View.GONE);
            rvVideo.setLayoutManager(new GridLayoutManager(activity, 2));
            videoAppAdapter = new AdapterMyStudio_tiktik(activity, arrayVideo);
            rvVideo.setAdapter(videoAppAdapter);
        } else {
            tvError.setVisibility(View.VISIBLE);
            // Detaching the adapter clears rows left over from an earlier load in which files were
            // found.
            rvVideo.setAdapter(null);
        }
    }


}
