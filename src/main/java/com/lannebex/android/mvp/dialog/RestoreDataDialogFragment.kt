/*
 * Presents a bottom sheet that lists restore files through RestoreFileAdapter and forwards the
 * tapped entry to the DialogMapOptionListener. onCreateView inflates the binding. onViewCreated
 * then attaches the adapter and turns the toolbar area into a close control. getTheme applies the
 * BottomSheetFragment style to the sheet.
 */
package com.lannebex.android.mvp.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lannebex.android.R
import com.lannebex.android.databinding.DialogRestoreFileBinding
import com.lannebex.android.mvp.adapters.RestoreFileAdapter
import com.lannebex.android.mvp.listener.DialogMapOptionListener
import com.lannebex.android.mvp.listener.RecyclerViewItemListener
import com.lannebex.android.mvp.models.RestoreFileModel
import java.util.ArrayList

class RestoreDataDialogFragment(
    val listener: DialogMapOptionListener,
    val mContext: Context,
    val restoreFileList: ArrayList<RestoreFileModel>
) : BottomSheetDialogFragment() {

    private var binding: DialogRestoreFileBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRestoreFileBinding.inflate(inflater, container, false)

        // binding is set on the line above, so the !! only unwraps the nullable type.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRestoreAdapter()
        // Because of the !!, this throws if the layout has no view with id clToolBar.
        view.findViewById<View>(R.id.clToolBar)!!.setOnClickListener {
            dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetFragment
    }

    private fun setUpRestoreAdapter() {
        val linearLayoutManager = LinearLayoutManager(mContext)
        binding!!.apply {
            val listAdapter =
                RestoreFileAdapter(mContext, restoreFileList, object : RecyclerViewItemListener {
                    // Passes the position and folder name through, dropping listFrom and sending
                    // an empty string in its place. The sheet stays open after a pick, so closing
                    // it is left to the listener or the toolbar.
                    override fun onRecyclerViewItemClick(position: Int, selectedFolderName: String, listFrom: String) {
                        listener.onDialogResponse(position, selectedFolderName, "")
                    }
                })
            rvRestoreFile.layoutManager = linearLayoutManager
            rvRestoreFile.adapter = listAdapter
        }
    }
}
