/*
 * Builds a device registration from a form and sends it through RegistrationPresenter. initView
 * creates deviceAddBean before it asks the presenter for projects, device types and providers,
 * because each list callback fills a spinner and writes its first entry's id into that bean.
 * Projects cascade: the first or chosen project loads its houses, and the first or chosen house
 * loads its floors. Once camera permission is held, the scan button opens CaptureActivity, and the
 * decoded text is written into the QR code field. Submit copies the room and QR text into the bean
 * and hands it to deviceAdd.
 */
package com.eldaria.management.fragment.homePage.activity.registration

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
import com.eldaria.management.fragment.homePage.activity.registration.bean.DeviceAddBean
import com.eldaria.management.fragment.homePage.activity.registration.bean.DeviceTypeBean
import com.eldaria.management.fragment.homePage.activity.registration.bean.FloorBean
import com.eldaria.management.fragment.homePage.activity.registration.bean.HouseBean
import com.eldaria.management.fragment.homePage.activity.registration.bean.ProviderBean
import com.eldaria.management.fragment.homePage.activity.registration.presenter.RegistrationPresenter
import com.eldaria.management.fragment.homePage.activity.registration.view.IRegistrationView
import com.eldaria.management.fragment.homePage.bean.ProjectBean

import kotlinx.android.synthetic.main.activity_registration.*

import org.angmarch.views.NiceSpinner
import org.angmarch.views.OnSpinnerItemSelectedListener

class RegistrationActivity: BaseMvpActivity<RegistrationPresenter>(), IRegistrationView {

    /**
     * Request code for the scan activity, which onActivityResult matches results against; the
     * camera permission request uses the separate code 1.
     */
    private val REQUEST_CODE_SCAN = 0x0000

    /**
     * 扫描二维码的Key
     */
    private val DECODED_CONTENT_KEY = "codedContent"
    private val DECODED_BITMAP_KEY = "codedBitmap"

    /**
     * Shared by every spinner listener and list callback below; it has to exist before the
     * presenter calls in initView, since each safe call on a null bean would drop that selection
     * without notice.
     */
    var deviceAddBean: DeviceAddBean? = null    //添加设备的Bean

    override fun initData() {
    }

    override fun getLayoutId(): Int = R.layout.activity_registration

    override fun initView() {
        initTitle("设备登记")
        deviceAddBean = DeviceAddBean()
        mPresenter = RegistrationPresenter(this, this)
        mPresenter?.getProjectList()
        mPresenter?.getDeviceTypeList()

        mPresenter?.getProviderList()
        val locationList: MutableList<String> = BaseData.getLocationList()
        initSpinner(location, locationList)
        // Location defaults to code "1" before any selection; the listener below maps the entry
        // "室内" to "1" and any other entry to "2".
        deviceAddBean?.device_location = "1"
        location.setOnSpinnerItemSelectedListener(object : OnSpinnerItemSelectedListener{
            override fun onItemSelected(parent: NiceSpinner?, view: View?, position: Int, id: Long) {
                // The label is looked up again from BaseData by position, so the spinner must show
                // that list in the same order.
                if (BaseData.getLocationList()[position] == "室内"){
                    deviceAddBean?.device_location = "1"
                } else {
                    deviceAddBean?.device_location = "2"
                }
            }

        })
        submit.text = "下一步"
        submit.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Room and QR text are read only at submit time, unlike the spinner ids, which are
                // written on each selection; the bean is passed on with no check here for empty
                // ids.
                deviceAddBean?.device_room = device_room.text.toString()
                deviceAddBean?.qrcode_str = qrcode_str.text.toString()
                mPresenter?.deviceAdd(deviceAddBean)
            }
        })
        scan.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Without the permission a request is made and scanning waits for
                // onRequestPermissionsResult; with it, the scanner opens at once.
                if (ContextCompat.checkSelfPermission(this@RegistrationActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this@RegistrationActivity, arrayOf(Manifest.permission.CAMERA), 1)
                } else {
                    goScan()
                }
            }
        })
    }
    private fun goScan() {
        startActivityForResult(Intent(this, CaptureActivity::class.java), REQUEST_CODE_SCAN)
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 1) {
            // An empty grant array, as when the request is interrupted, counts as a denial and
            // shows the toast.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goScan()
            } else {
                Toast.makeText(this, "你拒绝了权限申请，可能无法打开相机扫码哟！", Toast.LENGTH_SHORT).show()
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        /**处理扫描结果（在界面上显示）  */
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            // Only an OK result for REQUEST_CODE_SCAN reaches here; a cancelled scan leaves the QR
            // field unchanged.
            if (data != null) {
                val content = data.getStringExtra(DECODED_CONTENT_KEY)
                val bitmap = data.getParcelableExtra<Bitmap>(DECODED_BITMAP_KEY)
                qrcode_str.setText(content)
            }
        }
    }
    /**
     * 供应商列表
     */
    override fun getProviderList(list: MutableList<ProviderBean>) {
        // provider_id is reset first, so an empty list leaves it as the empty string; otherwise
        // the first provider is preselected. Each name must be non-null, because !! throws on
        // null.
        deviceAddBean?.provider_id = ""
        val providerNames: MutableList<String> = ArrayList()
        for (m in 0 until list.size) {
            providerNames.add(list[m].provider_name!!)
            if (m == 0) {
                deviceAddBean?.provider_id = list[m].provider_id
            }
        }
        initSpinner(provider, providerNames)
        provider.setOnSpinnerItemSelectedListener(object : OnSpinnerItemSelectedListener{
            override fun onItemSelected(parent: NiceSpinner?, view: View?, position: Int, id: Long) {
                // The listener indexes the same list the names were built from, so spinner
                // position m maps to list[m].
                deviceAddBean?.provider_id = list[position].provider_id
            }

        })
    }

    /**
     * 设备类型列表
     */
    override fun getDeviceTypeList(list: MutableList<DeviceTypeBean>) {
        // Same pattern as providers: type_id is the empty string for an empty list, otherwise the
        // first type's id, and the listener picks by position.
        deviceAddBean?.type_id = ""
        val deviceTypeNames: MutableList<String> = ArrayList()
        for (m in 0 until list.size) {
            deviceTypeNames.add(list[m].name!!)
            if (m == 0) {
                deviceAddBean?.type_id = list[m].type_id
            }
        }
        initSpinner(deviceType, deviceTypeNames)
        deviceType.setOnSpinnerItemSelectedListener(object : OnSpinnerItemSelectedListener{
            override fun onItemSelected(parent: NiceSpinner?, view: View?, position: Int, id: Long) {
                deviceAddBean?.type_id = list[position].type_id
            }
        })
    }

    /**
     * 房屋楼层列表
     */
    override fun getHouseFloors(list: MutableList<FloorBean>) {
        // Floors arrive after a house is chosen; device_floor becomes the first floor's floor
        // value, or stays empty for a house with no floors.
        deviceAddBean?.device_floor = ""
        val house_floor: MutableList<String> = ArrayList()
        for (m in 0 until list.size) {
            house_floor.add(list[m].floor_name!!)
            if (m == 0) {
                deviceAddBean?.device_floor = list[m].floor
            }
        }
        initSpinner(floor, house_floor)
        floor.setOnSpinnerItemSelectedListener(object : OnSpinnerItemSelectedListener{
            override fun onItemSelected(parent: NiceSpinner?, view: View?, position: Int, id: Long) {
                deviceAddBean?.device_floor = list[position].floor
            }
        })
    }

    /**
     * 房屋列表
     */
    override fun getHouseList(list: MutableList<HouseBean>) {
        val houseNames: MutableList<String> = ArrayList()
        for (m in 0 until list.size) {
            houseNames.add(list[m].name!!)
        }
        initSpinner(house, houseNames)
        // Only a non-empty list sets house_id and requests floors for the first house; for an
        // empty list house_id keeps its previous value, which is the empty string after a project
        // switch.
        if (list.size > 0) {
            deviceAddBean?.house_id = list[0].id
            mPresenter?.getHouseFloors(list[0].id)
        }
        house.setOnSpinnerItemSelectedListener(object : OnSpinnerItemSelectedListener{
            override fun onItemSelected(parent: NiceSpinner?, view: View?, position: Int, id: Long) {
                // The floor spinner and device_floor are emptied before the new house's floors are
                // requested, so the old house's floor is not kept while getHouseFloors is pending.
                initSpinner(floor, ArrayList())
                deviceAddBean?.device_floor = ""
                mPresenter?.getHouseFloors(list[position].id)
                deviceAddBean?.house_id = list[position].id
            }
        })
    }

    /**
     * 项目列表
     */
    override fun getProjectList(list: MutableList<ProjectBean>) {
        val projectNames: MutableList<String> = ArrayList()
        for (m in 0 until list.size) {
            projectNames.add(list[m].name!!)
        }
        initSpinner(project, projectNames)
        // On load the first project is taken: for a list of three projects, list[0]'s houses are
        // fetched and project_id is set to list[0].project_id.
        if (list.size > 0) {
            mPresenter?.getHouseList(list[0].project_id)
            deviceAddBean?.project_id = list[0].project_id
        }
        project.setOnSpinnerItemSelectedListener(object : OnSpinnerItemSelectedListener{
            override fun onItemSelected(parent: NiceSpinner?, view: View?, position: Int, id: Long) {
                // Switching project empties the floor and house spinners, and house_id and
                // device_floor, before the new house list is requested; getHouseList and
                // getHouseFloors fill them again.
                initSpinner(floor, ArrayList())//楼层列表
                initSpinner(house, ArrayList())//房屋列表
                deviceAddBean?.house_id = ""
                deviceAddBean?.device_floor = ""
                mPresenter?.getHouseList(list[position].project_id)
                deviceAddBean?.project_id = list[position].project_id
            }
        })
    }
}
