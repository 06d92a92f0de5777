/*
 * Plan holds one purchasable plan as read from JSON, with each @SerializedName mapping a JSON key
 * onto a property, and it can be passed between Android components as a Parcelable. getRealPrice
 * works out the payable amount from the price string and the discounts list.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Plan(
        @SerializedName("actual_price")
        val actualPrice: String,
        @SerializedName("desc_list")
        val descList: List<String>,
        @SerializedName("plan_desc_list")
        val planDescList: List<DescList>,
        @SerializedName("original_price")
        val originalPrice: String,
        @SerializedName("validity_period")
        val validityPeriod: String,
        val icon: String,
        @SerializedName("category_key")
        val categoryKey: String,
        @SerializedName("category_name")
        val categoryName: String,
        @SerializedName("duration_unit")
        val durationUnit: String = "",
        @SerializedName("count")
        val desc: String = "",
        @SerializedName("level_name")
        val levelName: String = "",
        @SerializedName("level_key")
        val levelKey: String = "",
        @SerializedName("level_desc")
        val levelDesc: String = "",
        @SerializedName("plan_id")
        val planId: Int = 0,
        val price: String = "",
        @SerializedName("save_price")
        val savePrice: String = "",
        @SerializedName("is_selected")
        var isSelected: Boolean = false,
        @SerializedName("plan_lable")
        val planLabel: String = "",
        @SerializedName("discount_price")
        val discountPrice: Int = 0,
        @SerializedName("discount_id")
        val discountId: Int = 0,
        @SerializedName("image_url")
        val imageUrl: String = "",
        val plan_type: String = "",
        val discounts: List<Discount> = listOf(),
        val pay_lable: String = ""

) : Parcelable{
        // Parses price as an Int and subtracts discountPrice of the first discount only. For
        // example, price "100" with a first discount of 20 gives 80.
        fun getRealPrice(): Int {
                try {
                        if (discounts.isNotEmpty()) {
                                val discount = discounts[0]
                                return price.toInt() - discount.discountPrice
                        }
                } catch (e: Exception) {
                        // Logs the exception, and execution then continues to the undiscounted
                        // return below.
                        timber.log.Timber.e("error: " + e.toString())
                }
                // Reached when discounts is empty or the try block threw, and returns price as an
                // Int with no discount.
                return price.toInt()
        }
}
