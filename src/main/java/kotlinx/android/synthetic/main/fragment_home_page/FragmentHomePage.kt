package kotlinx.android.synthetic.main.fragment_home_page

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.eldaria.management.R
import com.eldaria.management.common.view.BannerView
import org.angmarch.views.NiceSpinner

// Views of fragment_home_page, looked up in the fragment's view (set from onViewCreated on).
val Fragment.recyclerView: RecyclerView get() = view!!.findViewById(R.id.recyclerView)
val Fragment.viewPager: BannerView get() = view!!.findViewById(R.id.viewPager)
val Fragment.spinner: NiceSpinner get() = view!!.findViewById(R.id.spinner)
