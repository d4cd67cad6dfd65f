/*
 * Binds each chart-response item to a card showing place, serial, timestamp, latest temperature,
 * an online dot and a line chart of temperature over time. onBindViewHolder pairs the item's time
 * and temperature lists by index into the companion lists and into chart entries. setupLineChart
 * then sets the data and styling and calls the axis, zoom and marker setups, which all read those
 * companion lists. The lists are shared by every adapter instance and cleared on each bind, so the
 * setups must run within the same bind, right after the fill.
 */
package com.alrorio.iguard.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alrorio.iguard.Graph.MyXAxisValueFormatter
import com.alrorio.iguard.Graph.MyYAxisValueFormatter
import com.alrorio.iguard.Graph.XYMarkerViewForTemp
import com.alrorio.iguard.R
import com.alrorio.iguard.domain.model.response.ChillerGraphResponse
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import kotlin.math.roundToInt

class TempGraphAdapter(
    private val context: Context,
    private val assetsDataListGraphResponseList: List<ChillerGraphResponse.Data>
) : RecyclerView.Adapter<TempGraphAdapter.MyViewHolder>() {

    /**
     * Rewritten by setupZoomAndVisibility on every bind, so they only hold the values from the
     * most recent bind.
     */
    private var totalDataPoints = 0
    private var visibleDataPoints = 0

    companion object {
        /**
         * Shared by all adapter instances. The label at index i belongs to the chart entry whose x
         * is i.
         */
        private val xAxisTime = mutableListOf<String>()
        private val yAxisTemp = mutableListOf<String>()
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtDeviceId: TextView = itemView.findViewById(R.id.txtDeviceId)
        val txtSerialNo: TextView = itemView.findViewById(R.id.txtSerialNo)
        val lineChartTemp: LineChart = itemView.findViewById(R.id.line_chart_temp)
        val imgDot: ImageView = itemView.findViewById(R.id.imgDot)
        val txtCurrentDateTimeId: TextView = itemView.findViewById(R.id.txtCurrentDateTimeId)
        val txtTemp: TextView = itemView.findViewById(R.id.txtTemp)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_graph_for_temp, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currentItem = assetsDataListGraphResponseList[position]
        holder.txtDeviceId.text = "Place: ${currentItem.name}"
        holder.txtSerialNo.text = "Serial No: ${currentItem.serial}"
        holder.txtCurrentDateTimeId.text = currentItem.dateTime

        // Clear and populate data
        val dataValuesTemp = ArrayList<Entry>()
        xAxisTime.clear()
        yAxisTemp.clear()

        // Only indices present in both lists are used, so 5 times and 3 temperatures give indices
        // 0 to 2. If either list is null nothing is added, and the "N/A" branch below runs.
        currentItem.time?.let { times ->
            currentItem.temperature?.let { temps ->
                for (i in times.indices) {
                    if (i < temps.size) {
                        xAxisTime.add(times[i])
                        yAxisTemp.add(temps[i])
                        // A non-numeric temperature still adds its time and raw string, but no
                        // entry. Later entries keep their own index as x, so they stay aligned
                        // with their time labels and the line simply skips that x.
                        try {
                            val temp = temps[i].toFloat()
                            dataValuesTemp.add(Entry(i.toFloat(), temp))
                        } catch (e: NumberFormatException) {
                            // Skip non-numeric temperature values
                        }
                    }
                }
            }
        }

        // Update current temperature display
        if (assetsDataListGraphResponseList.isNotEmpty() && yAxisTemp.isNotEmpty()) {
            // This is the last raw string, which can be non-numeric even when earlier values
            // parsed; the catch then shows "N/A".
            val temp = yAxisTemp.last()
            try {
                // Rounds to two decimals: "23.456" becomes 2345.6, rounds to 2346, and divides
                // back to 23.46.
                val roundTemp = (temp.toDouble() * 100.0).roundToInt() / 100.0
                holder.txtCurrentDateTimeId.text = currentItem.dateTime
                holder.txtTemp.text = "$roundTemp °C"
            } catch (e: NumberFormatException) {
                holder.txtTemp.text = "N/A"
            }
        } else {
            // Shown on every bind of an item that has no paired time and temperature values. "N/A"
            // replaces the temperature a recycled row showed before.
            holder.txtTemp.text = "N/A"
            Toast.makeText(context, "Data Not Found!!!", Toast.LENGTH_SHORT).show()
        }

        // Setup graph
        setupLineChart(holder, dataValuesTemp)
        setDeviceStatus(holder, currentItem.status)
    }

    private fun setupLineChart(holder: MyViewHolder, dataValuesTemp: ArrayList<Entry>) {
        // The data set has no label, and the legend is turned off below, so nothing would show
        // one.
        val tempLineDataSet = LineDataSet(dataValuesTemp, null).apply {
            color = ContextCompat.getColor(context, R.color.notification_color_red)
            circleHoleColor = ContextCompat.getColor(context, R.color.notification_color_red)
            setCircleColor(ContextCompat.getColor(context, R.color.notification_color_red))
            setDrawFilled(false)
            setDrawCircles(true)
            mode = LineDataSet.Mode.CUBIC_BEZIER
            lineWidth = 1f
            setDrawValues(true)
            circleRadius = 3f
            fillDrawable = ContextCompat.getDrawable(context, R.drawable.temp_data_color)
        }

        val dataSets: ArrayList<ILineDataSet> = ArrayList()
        dataSets.apply {
            add(tempLineDataSet)
        }

        val data = LineData(dataSets)

        // Setup chart styling
        holder.lineChartTemp.apply {
            axisRight.isEnabled = false
            this.data = data
            invalidate()
            axisLeft.setDrawGridLines(false)
            axisRight.setDrawGridLines(false)
            extraBottomOffset = 5f
            extraRightOffset = 20f
            extraLeftOffset = 10f
            isDoubleTapToZoomEnabled = false
            isScaleYEnabled = true
        }

        holder.lineChartTemp.legend.isEnabled = false
        holder.lineChartTemp.description.isEnabled = false

        // Setup X-axis
        setupXAxis(holder)

        // Setup Y-axis
        setupYAxis(holder)

        // Setup zoom and visibility
        setupZoomAndVisibility(holder)

        // Setup marker view
        setupMarkerView(holder)
    }

    private fun setupXAxis(holder: MyViewHolder) {
        // toTypedArray copies the current labels into a new array, so clearing the companion list
        // on a later bind does not change this chart's axis labels.
        val xAxisFormatter = MyXAxisValueFormatter(xAxisTime.toTypedArray())
        holder.lineChartTemp.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(true)
            valueFormatter = xAxisFormatter
            textColor = ContextCompat.getColor(context, R.color.black)
            textSize = 12f
            // A granularity of 1 keeps labels on whole x values, matching entries whose x is a
            // list index.
            granularity = 1f
            labelRotationAngle = -20f
        }
    }

    private fun setupYAxis(holder: MyViewHolder) {
        val customFormatter = MyYAxisValueFormatter()
        holder.lineChartTemp.axisLeft.apply {
            valueFormatter = customFormatter
            // The range is fixed at -20 to 60 whatever the data holds.
            axisMinimum = -20f
            axisMaximum = 60f
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            textColor = ContextCompat.getColor(context, R.color.black)
            textSize = 12f
        }
    }

    private fun setupZoomAndVisibility(holder: MyViewHolder) {
        // Configure zoom and visibility range
        if (yAxisTemp.size <= 7) {
            totalDataPoints = yAxisTemp.size
            visibleDataPoints = totalDataPoints
        } else {
            totalDataPoints = yAxisTemp.size
            visibleDataPoints = 7

            val minScaleX = 1f
            // Float division, so 10 points give a maximum scale of about 1.43 rather than 1.
            val maxScaleX = totalDataPoints / visibleDataPoints.toFloat()
            holder.lineChartTemp.viewPortHandler.apply {
                setMinimumScaleX(minScaleX)
                setMaximumScaleX(maxScaleX)
            }
        }

        holder.lineChartTemp.setVisibleXRangeMaximum(visibleDataPoints.toFloat())

        // Move to the rightmost position
        val initialVisibleXRange = (totalDataPoints - visibleDataPoints).toFloat()
        holder.lineChartTemp.moveViewToX(initialVisibleXRange)
    }

    private fun setupMarkerView(holder: MyViewHolder) {
        // The marker gets its own formatter and its own copy of this bind's labels, so its
        // tooltips name the same times as the axis.
        val xAxisFormatter = MyXAxisValueFormatter(xAxisTime.toTypedArray())
        val markerView = XYMarkerViewForTemp(context, xAxisFormatter)
        markerView.chartView = holder.lineChartTemp
        holder.lineChartTemp.marker = markerView
    }

    private fun setDeviceStatus(holder: MyViewHolder, status: String?) {
        // Only the exact lowercase string "online" shows the online icon; null, "Online" or any
        // other value show the offline icon.
        if (status == "online") {
            holder.imgDot.setImageResource(R.drawable.ic_onlione)
        } else {
            holder.imgDot.setImageResource(R.drawable.ic_offline)
        }
    }

    override fun getItemCount(): Int {
        return assetsDataListGraphResponseList.size
    }
}
