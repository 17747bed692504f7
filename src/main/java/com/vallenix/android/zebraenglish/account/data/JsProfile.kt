/*
 * A Profile subclass adding a private, nullable country region that starts null.
 */
package com.vallenix.android.zebraenglish.account.data

import com.vallenix.android.zebraenglish.login.country.data.CountryRegionData

class JsProfile : Profile() {

    private var countryRegion: CountryRegionData? = null

    companion object
}
