package app.theme

import A6.e_2
import android.graphics.Color
import q0.Y_2
import q0.Z_2

/**
 * Each color is parsed once, on first access; Color.parseColor throws IllegalArgumentException on
 * a malformed hex string. Properties initialize top to bottom, so palette must stay below every
 * color it reads.
 */
object ColorPalette {
    val primaryBlue      = e_2.b(Color.parseColor("#0047BA"))
    val successColor     = e_2.b(Color.parseColor("#008761"))
    val navyDark         = e_2.b(Color.parseColor("#002169"))
    val tealDark         = e_2.b(Color.parseColor("#00524C"))
    val whiteTeal        = e_2.b(Color.parseColor("#FFFFFF"))
    val neutralDarkGray  = e_2.b(Color.parseColor("#333333"))
    val neutralMedGray   = e_2.b(Color.parseColor("#595959"))
    val neutralGray      = e_2.b(Color.parseColor("#8C8C8C"))
    val neutralLightGray = e_2.b(Color.parseColor("#E6E6E6"))
    val lightBlue3       = e_2.b(Color.parseColor("#002169"))
    val lightBlue4       = e_2.b(Color.parseColor("#F1F1F1"))
    val lightBlue5       = e_2.b(Color.parseColor("#BEDFEC"))
    val lightBlue6       = e_2.b(Color.parseColor("#EBF5F9"))
    val lightGreen1      = e_2.b(Color.parseColor("#CDECE2"))
    val lightGreen2      = e_2.b(Color.parseColor("#E6F5F0"))
    val lightGreen3      = e_2.b(Color.parseColor("#F0F9F6"))
    val accentRed        = e_2.b(Color.parseColor("#DEEFF5"))

    init {
        e_2.b(Color.parseColor("#E6F5F0"))
    }

    val accentYellow     = e_2.b(Color.parseColor("#E8A74A"))
    val alertRed         = e_2.b(Color.parseColor("#CD465E"))

    init {
        e_2.b(Color.parseColor("#FFF5D2"))
    }

    val warningYellowBg  = e_2.b(Color.parseColor("#F8E5C9"))
    val errorRedBg       = e_2.b(Color.parseColor("#FAEDEF"))

    /**
     * Arguments are positional: their order decides which slot each color fills, so reordering
     * swaps roles. whiteTeal deliberately fills several slots.
     */
    val palette: Y_2 = Z_2.e(
        successColor,
        whiteTeal,
        tealDark,
        whiteTeal,
        primaryBlue,
        whiteTeal,
        lightBlue4,
        neutralDarkGray,
        whiteTeal,
        neutralDarkGray,
        whiteTeal,
        whiteTeal,
        alertRed,
        whiteTeal,
        -13362788
    )
}
