/*
 * Edits an existing device record that arrives as the "bean" extra. The activity asks the
 * presenter for project, device type, provider, house and floor lists. Each list callback fills a
 * spinner, preselects the entry matching the bean, and writes later picks straight back into that
 * same bean, which is the state all listeners share. Picking a project reloads houses, and picking
 * a house reloads floors, clearing the dependent spinners first. Submit copies the two text fields
 * into the bean and passes it to the presenter's deviceAdd, while the scan button fills qrcode_str
 * from the capture activity's result.
 */
package com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.deviceDetail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.example.xch.scanzxing.zxing.android.CaptureActivity
import com.eldaria.management.R
import com.eldaria.management.base.BaseMvpActivity
import com.eldaria.management.common.constants.BaseData
import com.eldaria.management.common.utils.LogUtil
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.deviceDetail.presenter.DeviceDetailPresenter
import com.eldaria.management.fragment.homePage.activity.projectDetails.activity.activity.deviceDetail.view.IDeviceDetailView
import com.eldaria.management.fragment.homePage.activity.registration.bean.DeviceAddBean
import com.eldaria.management.fragment.homePage.activity.registration.bean.DeviceTypeBean
import com.eldaria.management.fragment.homePage.activity.registration.bean.FloorBean
import com.eldaria.management.fragment.homePage.activity.registration.bean.HouseBean
import com.eldaria.management.fragment.homePage.activity.registration.bean.ProviderBean
import com.eldaria.management.fragment.homePage.bean.ProjectBean

import kotlinx.android.synthetic.main.activity_devicedetail.*

import org.angmarch.views.NiceSpinner
import org.angmarch.views.OnSpinnerItemSelectedListener

/**
 *  设备详情
 */
class DeviceDetailActivity : BaseMvpActivity<DeviceDetailPresenter>(), IDeviceDetailView {

    /**
     * Request code passed to startActivityForResult in goScan and checked again in
     * onActivityResult.
     */
    private var REQUEST_CODE_SCAN = 0
    /**
     * Extra keys read from the scan result Intent in onActivityResult.
     */
    private val DECODED_CONTENT_KEY = "codedContent"
    private val DECODED_BITMAP_KEY = "codedBitmap"

    /**
     * Set once in initView and then changed in place by every spinner listener and the submit
     * handler, so the submitted object holds all picks made so far.
     */
    var deviceAddBean: DeviceAddBean? = null

    override fun initView() {
        initTitle("设备详情")

        // The screen needs this extra, because the cast is to a non-null type and a missing "bean"
        // extra makes it throw.
        deviceAddBean = intent.getSerializableExtra("bean") as DeviceAddBean

        LogUtil.v(deviceAddBean?.toString())


        // The presenter must exist before the five loads below. The house and floor requests use
        // the bean's stored ids so the first lists match the saved record, and each result arrives
        // through the matching callback in any order.
        mPresenter = DeviceDetailPresenter(this, this)
        mPresenter?.getProjectList()
        mPresenter?.getDeviceTypeList()
        mPresenter?.getProviderList()
        mPresenter?.getHouseList(deviceAddBean?.project_id)
        mPresenter?.getHouseFloors(deviceAddBean?.house_id)

        device_room.setText(deviceAddBean?.device_room)
        qrcode_str.setText(deviceAddBean?.qrcode_str)

        val location_list = BaseData.getLocationList()
        initSpinner(location, location_list)
        // A stored "1" selects index 0 and any other value, including null, selects index 1. The
        // listener maps back by text: the "室内" entry writes "1" and every other entry writes "2".
        if (deviceAddBean?.device_location == "1") {
            location.selectedIndex = 0
        } else {
            location.selectedIndex = 1
        }
        location.onSpinnerItemSelectedListener = object : OnSpinnerItemSelectedListener {
            override fun onItemSelected(parent: NiceSpinner?, view: View?, position: Int, id: Long) {
                if (BaseData.getLocationList()[position] == "室内"){
                    deviceAddBean?.device_location = "1"
                }else{
                    deviceAddBean?.device_location = "2"
                }
            }
        }
        submit.setText("确定修改")
        submit.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                // Spinner picks are written to the bean as they happen, but the two text fields
                // are read only here, at submit time.
                deviceAddBean?.device_room = device_room.text.toString()
                deviceAddBean?.qrcode_str = qrcode_str.text.toString()
                mPresenter?.deviceAdd(deviceAddBean)
            }
        })

        scan.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                // The camera is opened directly when permission is already granted. Otherwise the
                // request uses code 1, and onRequestPermissionsResult resumes the scan.
                if (ContextCompat.checkSelfPermission(
                                this@DeviceDetailActivity,
                                Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                            this@DeviceDetailActivity,
                            arrayOf(Manifest.permission.CAMERA),
                            1
                    )
                } else {
                    goScan()
                }
            }
        })

    }

    private fun goScan() {
        val intent = Intent(this, CaptureActivity::class.java)
        startActivityForResult(intent, REQUEST_CODE_SCAN)
    }

    override fun initData() {

    }

    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<String>,
            grantResults: IntArray
    ) {
        // Code 1 matches the requestPermissions call in the scan handler.
        if (requestCode == 1) {
            // grantResults is empty when the permission dialog is cancelled, so the size check
            // treats that like a denial.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goScan()
            } else {
                Toast.makeText(this, "你拒绝了权限申请，可能无法打开相机扫码哟！", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val content = data.getStringExtra(DECODED_CONTENT_KEY)
                val bitmap = data.getParcelableExtra<Bitmap>(DECODED_BITMAP_KEY)
                // content is null if the result carries no such extra, which leaves the field
                // empty.
                qrcode_str.text = content
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_devicedetail
    }

    override fun getProviderList(list: MutableList<ProviderBean>) {
        val list_str: MutableList<String> = ArrayList()
        for (i in 0 until list.size) {
            // A provider with a null name makes the !! throw, so every entry must have a name.
            list_str.add(list[i].provider_name!!)
        }
        initSpinner(provider, list_str)
        // The loop does not stop at a match. If two providers share the bean's id, the later index
        // wins, and with no match the spinner keeps its default selection.
        for (i in 0 until list.size) {
            if (deviceAddBean?.provider_id == list[i].provider_id) {
                provider.selectedIndex = i
            }
        }
        provider.setOnSpinnerItemSelectedListener(object : OnSpinnerItemSelectedListener {
            override fun onItemSelected(parent: NiceSpinner?, view: View?, position: Int, id: Long) {
                // position indexes the captured list, which has the same order as list_str, so it
                // picks the matching bean.
                deviceAddBean?.provider_id = list[position].provider_id
            }
        })
    }

    override fun getDeviceTypeList(list: MutableList<DeviceTypeBean>) {
        val list_str: MutableList<String> = ArrayList()
        for (i in 0 until list.size) {
            list_str.add(list[i].name!!)
        }
        initSpinner(deviceType, list_str)
        for (i in 0 until list.size) {
            if (deviceAddBean?.type_id == list[i].type_id) {
                deviceType.selectedIndex = i
            }
        }
        deviceType.setOnSpinnerItemSelectedListener(object : OnSpinnerItemSelectedListener {
            override fun onItemSelected(parent: NiceSpinner?, view: View?, position: Int, id: Long) {
                deviceAddBean?.type_id = list[position].type_id
            }
        })
    }

    override fun getHouseFloors(list: MutableList<FloorBean>) {
        val list_str: MutableList<String> = ArrayList()
        for (i in 0 until list.size) {
            list_str.add(list[i].floor_name!!)
        }
        initSpinner(floor, list_str)
        for (i in 0 until list.size) {
            // The floor value, not floor_name, is matched against the bean and then stored.
            // floor_name is only the displayed label.
            if (deviceAddBean?.device_floor == list[i].floor) {
                floor.selectedIndex = i
            }
        }
        floor.setOnSpinnerItemSelectedListener(object : OnSpinnerItemSelectedListener {
            override fun onItemSelected(parent: NiceSpinner?, view: View?, position: Int, id: Long) {
                deviceAddBean?.device_floor = list[position].floor
            }
        })
    }

    override fun getHouseList(list: MutableList<HouseBean>) {
        val list_str: MutableList<String> = ArrayList()
        for (i in 0 until list.size) {
            list_str.add(list[i].name!!)
        }
        // let only runs the block with this. It adds no null check or scope change.
        this.let {
            initSpinner(house, list_str)
            for (i in 0 until list.size) {
                if (deviceAddBean?.house_id == list[i].id) {
                    house.selectedIndex = i
                }
            }
            house.setOnSpinnerItemSelectedListener(object : OnSpinnerItemSelectedListener {
                override fun onItemSelected(parent: NiceSpinner?, view: View?, position: Int, id: Long) {
                    // Clear floors until the selected house's floors are loaded
                    initSpinner(floor, mutableListOf<String>())
                    // The floors reload asynchronously, and getHouseFloors replaces the empty
                    // spinner when the result arrives.
                    mPresenter?.getHouseFloors(list[position].id)
                    // The old house's floor is dropped; a floor is picked from the reloaded list.
                    deviceAddBean?.device_floor = ""
                    // Because device_floor is now "", the preselect loop in getHouseFloors only
                    // matches a floor whose value is empty.
                    deviceAddBean?.house_id = list[position].id
                }
            })
        }

    }

    override fun getProjectList(list: MutableList<ProjectBean>) {
        val list_str: MutableList<String> = ArrayList()
        for (i in 0 until list.size) {
            list_str.add(list[i].name!!)
        }
        this.let {
            initSpinner(project, list_str)
            for (i in 0 until list.size) {
                if (deviceAddBean?.project_id == list[i].project_id) {
                    project.selectedIndex = i
                }
            }
            project.setOnSpinnerItemSelectedListener(object : OnSpinnerItemSelectedListener {
                override fun onItemSelected(parent: NiceSpinner?, view: View?, position: Int, id: Long) {
                    // Clear floors and houses until the selected project's houses are loaded
                    initSpinner(floor, mutableListOf<String>())
                    initSpinner(house, mutableListOf<String>())
                    // The new house list arrives in getHouseList. Its preselect loop compares
                    // against house_id, which is set to "" below, so the previous house is not
                    // reselected.
                    mPresenter?.getHouseList(list[position].project_id)
                    // The old project's house and floor are dropped until a new house and floor
                    // are picked.
                    deviceAddBean?.house_id = ""
                    deviceAddBean?.device_floor = ""
                    // Floors are not requested here. They load only after a house is picked from
                    // the reloaded list.
                    deviceAddBean?.project_id = list[position].project_id
                }
            })
        }
    }


}
