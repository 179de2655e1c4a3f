/*
 * Maps category names to display resources: getCategoryIcon turns an item category into a drawable
 * resource id, and the two color methods turn a group name into a color. Matching is exact and
 * case-sensitive, so "food" or "Food " falls back to the defaults. The outline and bar methods
 * test the same five group names in the same order and pair each with the same hue, so a group
 * added to one needs adding to the other to keep a bar and its outline matching. Item categories
 * and group names are separate sets; only "Other" appears in both.
 */
package com.garvador.presentation.resources;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.garvador.R;

/**
 * Holds only static methods and keeps no state, so callers need no instance.
 */
public class CategoryResources {
    /**
     * Returns a drawable resource id, not a Drawable. A name with no case keeps the ic_other
     * default, and a null category throws NullPointerException because a switch on a null String
     * does.
     */
    public static int getCategoryIcon(String category) {
        // Default for any name without a case; the "Other" case sets the same icon, so that case
        // only makes the mapping explicit.
        int icon = R.drawable.ic_other;
        switch (category) {
            case "Food":
                icon = R.drawable.ic_doughnut;
                break;
            case "Rent":
                icon = R.drawable.ic_for_rent;
                break;
            // The braces only scope this case; the break after them still ends it, and this case
            // shares ic_car with "Car".
            case "Travelling": {
                icon = R.drawable.ic_car;
            }
            break;
            case "Taxi":
                icon = R.drawable.ic_taxi;
                break;
            case "Parking":
                icon = R.drawable.ic_parking;
                break;
            case "Flight":
                icon = R.drawable.ic_airplane;
                break;
            case "Train":
                icon = R.drawable.ic_train;
                break;
            case "Bus":
                icon = R.drawable.ic_bus;
                break;
            case "Boat":
                icon = R.drawable.ic_shipping;
                break;
            case "Car":
                icon = R.drawable.ic_car;
                break;
            case "Entertainment":
                icon = R.drawable.ic_theater;
                break;
            case "Health Care":
                icon = R.drawable.ic_thermometer;
                break;
            case "Movie":
                icon = R.drawable.ic_popcorn;
                break;
            case "Water":
                icon = R.drawable.ic_water_drop;
                break;
            // Gas shares ic_gas_station with Fuel, while LPG has an icon of its own.
            case "Gas":
                icon = R.drawable.ic_gas_station;
                break;
            case "Electricity":
                icon = R.drawable.ic_socket;
                break;
            case "Mobile":
                icon = R.drawable.ic_smartphone;
                break;
            // Holidays and Beach both map to ic_sun_umbrella, and Cake and Birthday both map to
            // ic_birthday_cake, so the icon alone does not tell those categories apart.
            case "Holidays":
                icon = R.drawable.ic_sun_umbrella;
                break;
            case "Other":
                icon = R.drawable.ic_other;
                break;
            case "Home":
                icon = R.drawable.ic_driller;
                break;
            case "Shopping":
                icon = R.drawable.ic_shopping_bag_empty;
                break;
            case "Work":
                icon = R.drawable.ic_briefcase;
                break;
            case "School":
                icon = R.drawable.ic_mortarboard;
                break;
            case "Doctor":
                icon = R.drawable.ic_doctor;
                break;
            case "Drug":
                icon = R.drawable.ic_pills;
                break;
            case "Loan":
                icon = R.drawable.ic_mortgage;
                break;
            case "Drinks":
                icon = R.drawable.ic_soda;
                break;
            case "Stationery":
                icon = R.drawable.ic_stapler;
                break;
            case "Kids":
                icon = R.drawable.ic_feeding_bottle;
                break;
            case "Gold":
                icon = R.drawable.ic_gold_ingots;
                break;
            case "Cat":
                icon = R.drawable.ic_cat;
                break;
            case "GYM":
                icon = R.drawable.ic_dumbbell;
                break;
            case "Telephonic":
                icon = R.drawable.ic_telephone;
                break;
            case "Beer":
                icon = R.drawable.ic_beer;
                break;
            case "Bar":
                icon = R.drawable.ic_cocktail;
                break;
            case "LPG":
                icon = R.drawable.ic_gas_lpg;
                break;
            // Coffee falls through to Cafe's assignment, so both get the coffee cup; Hotel and
            // Motel, and Pet and Dog, are paired the same way.
            case "Coffee":
            case "Cafe":
                icon = R.drawable.ic_coffee_cup;
                break;
            case "Smoking":
                icon = R.drawable.ic_smoking;
                break;
            case "Games":
                icon = R.drawable.ic_gamepad;
                break;
            case "Household":
                icon = R.drawable.ic_sofa;
                break;
            case "Clothing":
                icon = R.drawable.ic_shopping_bag;
                break;
            case "Beach":
                icon = R.drawable.ic_sun_umbrella;
                break;
            case "Law":
                icon = R.drawable.ic_gavel_black_24dp;
                break;
            case "Gift":
                icon = R.drawable.ic_gift;
                break;
            case "Fuel":
                icon = R.drawable.ic_gas_station;
                break;
            case "Cake":
                icon = R.drawable.ic_birthday_cake;
                break;
            case "Fries":
                icon = R.drawable.ic_french_fries;
                break;
            case "Pizza":
                icon = R.drawable.ic_pizza;
                break;
            case "Burgur":
                icon = R.drawable.ic_hamburger;
                break;
            case "Birthday":
                icon = R.drawable.ic_birthday_cake;
                break;
            case "Hotel":
            case "Motel":
                icon = R.drawable.ic_hotel;
                break;
            // Dinner, Lunch and Brunch use three separate cases for one icon, while Breakfast gets
            // its own.
            case "Dinner":
                icon = R.drawable.ic_restaurant;
                break;
            case "Lunch":
                icon = R.drawable.ic_restaurant;
                break;
            case "Brunch":
                icon = R.drawable.ic_restaurant;
                break;
            case "Breakfast":
                icon = R.drawable.ic_fried_egg;
                break;
            case "Grocery":
                icon = R.drawable.ic_shopping_cart;
                break;
            case "Pet":
            case "Dog":
                icon = R.drawable.ic_dog;
                break;
        }
        return icon;
    }


    /**
     * Returns a resolved color value, not a resource id, read through ContextCompat from the
     * context's resources. For example, "Leisure" picks category_bar_red_outline. id must not be
     * null, since id.equals would throw.
     */
    public static int getCategoryOutlineColor(Context context, String id) {
        int colorId;
        if (id.equals("Food & Drinks")) {
            colorId = R.color.category_bar_blue_outline;
        } else if (id.equals("Transportation")) {
            colorId = R.color.category_bar_yellow_outline;
        } else if (id.equals("Leisure")) {
            colorId = R.color.category_bar_red_outline;
        } else if (id.equals("Health")) {
            colorId = R.color.category_bar_purple_outline;
        } else if (id.equals("Other")) {
            colorId = R.color.category_bar_green_outline;
        } else {
            // Group names outside the five listed are drawn in black.
            colorId = android.R.color.black;
        }

        return ContextCompat.getColor(context, colorId);
    }

    /**
     * Background counterpart of getCategoryOutlineColor: each group gets the _bg variant of the
     * hue its outline uses, so "Health" gives category_bar_purple_bg behind
     * category_bar_purple_outline.
     */
    public static int getCategoryBarColor(Context context, String id) {
        int colorId;
        if (id.equals("Food & Drinks")) {
            colorId = R.color.category_bar_blue_bg;
        } else if (id.equals("Transportation")) {
            colorId = R.color.category_bar_yellow_bg;
        } else if (id.equals("Leisure")) {
            colorId = R.color.category_bar_red_bg;
        } else if (id.equals("Health")) {
            colorId = R.color.category_bar_purple_bg;
        } else if (id.equals("Other")) {
            colorId = R.color.category_bar_green_bg;
        } else {
            // Same black fallback as the outline, so an unknown group has both a black bar and a
            // black outline.
            colorId = android.R.color.black;
        }

        return ContextCompat.getColor(context, colorId);
    }
}
