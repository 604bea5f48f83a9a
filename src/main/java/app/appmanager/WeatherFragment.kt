package app.appmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.easy.config.AppConfig
import com.free.easy.R
import com.free.easy.adapter.AppBoxAdapter
import com.free.easy.utils.SpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.ItemClickDispatcher
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Home page 1: the clock, date, city and weather header (item_header_time) above the desktop app
 * tiles. The tiles are the entries of AppConfig.appList in order.
 */
class WeatherFragment : Fragment() {

    /** The city label; null while the page has no view. */
    var cityView: TextView? = null

    val adapter = AppBoxAdapter()

    /** The city the header shows; loadCity changes it. */
    private var cityKey = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context)
        root.orientation = LinearLayout.VERTICAL
        root.addView(
            inflater.inflate(R.layout.item_header_time, root, false),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        root.addView(
            inflater.inflate(R.layout.layout_recyclerview, root, false),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        cityView = view.findViewById(R.id.text_city)
        view.findViewById<View>(R.id.tool_weather).setOnClickListener(ToolClickListener(this, 0))
        view.findViewById<View>(R.id.text_weather).setOnClickListener(ToolClickListener(this, 0))
        view.findViewById<View>(R.id.tool_link).setOnClickListener(ToolClickListener(this, 1))
        view.findViewById<View>(R.id.tool_more).setOnClickListener(ToolClickListener(this, 2))

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(ItemClickDispatcher(0, requireActivity()))
        refreshApps()

        val hourView = view.findViewById<TextView>(R.id.text_hour)
        val minuteView = view.findViewById<TextView>(R.id.text_minute)
        val secondView = view.findViewById<TextView>(R.id.text_second)
        // The clock ticks once a second while the page is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (true) {
                    refreshWeatherLabels(hourView, minuteView, secondView, this@WeatherFragment)
                    delay(1000)
                }
            }
        }
        if (cityKey.isEmpty()) {
            cityKey = SpUtils.get(AppConfig.locationInfo[0], "cityID").toString()
        }
        loadCity(cityKey)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cityView = null
    }

    /** Shows the desktop apps of AppConfig.appList, in its order. */
    fun refreshApps() {
        adapter.setNewData(AppConfig.appList.values.toMutableList())
    }

    /**
     * Shows the city of cityKey with today's date and its current weather (e.g. 多云 12℃), which
     * WeatherLoader fetches; the weather line stays empty when none comes.
     * Without a view the key is kept and shown once the view is created.
     */
    fun loadCity(cityKey: String) {
        this.cityKey = cityKey
        val root = view ?: return
        val cal = Calendar.getInstance()
        root.findViewById<TextView>(R.id.text_day).text =
            SimpleDateFormat("M月d日", Locale.CHINA).format(cal.time) + " " +
                    AppConfig.weekdayNames[cal.get(Calendar.DAY_OF_WEEK) - 1]
        val weatherView = root.findViewById<TextView>(R.id.text_weather)
        viewLifecycleOwner.lifecycleScope.launch {
            loadCityName(this@WeatherFragment, cityKey)
            val condition = withContext(Dispatchers.IO) { WeatherLoader(cityKey) }?.condition
            weatherView.text = if (condition == null) "" else "${condition.weather} ${condition.temp}℃"
        }
    }
}
