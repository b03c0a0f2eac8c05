package api

import com.welmetra.talking.data.vo.PetVO
import retrofit2.Call
import retrofit2.http.GET

/** The pet catalogue, resolved against the Retrofit base URL. */
interface PetApi {
    @GET("api/v1/pets")
    fun pets(): Call<PetVO>
}
