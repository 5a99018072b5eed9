package net.rendadex.mobile.model

import ib.k_2
import ib.n_2
import ib.z_2
import java.lang.reflect.Constructor
import kb.e_2

class IdentityProviderInfoJsonAdapter(moshi: z_2) : k_2<IdentityProviderInfo>() {
  private val options: k0.k_2 = k0.k_2.p("id", "type", "displayName", "clientEmbedLoginUrl")

  private val stringAdapter: k_2<String> = moshi.c(String::class.java, emptySet(), "id")

  private val typeAdapter: k_2<IdentityProviderType> = moshi.c(IdentityProviderType::class.java,
      emptySet(), "type")

  @Volatile
  private var constructorCache: Constructor<IdentityProviderInfo>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("IdentityProviderInfo").append(')') }

  override fun a(reader: n_2): IdentityProviderInfo {
    reader.f()

    var id: String? = null
    var type: IdentityProviderType? = null
    var displayName: String? = null
    var clientEmbedLoginUrl: String? = null
    var mask0 = -1
    while (reader.u()) {
      when (reader.M(options)) {
        0 -> id = stringAdapter.a(reader) ?: throw e_2.j("id", "id", reader)
        1 -> {
          type = typeAdapter.a(reader) ?: throw e_2.j("type", "type", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> displayName = stringAdapter.a(reader) ?: throw e_2.j("displayName",
            "displayName", reader)
        3 -> clientEmbedLoginUrl = stringAdapter.a(reader) ?: throw e_2.j("clientEmbedLoginUrl", "clientEmbedLoginUrl",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.T()
          reader.U()
        }
      }
    }
    reader.k()
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      IdentityProviderInfo(
          id = id ?: throw e_2.e("id", "id", reader),
          type = type as IdentityProviderType,
          displayName = displayName ?: throw e_2.e("displayName", "displayName", reader),
          clientEmbedLoginUrl = clientEmbedLoginUrl ?: throw e_2.e("clientEmbedLoginUrl",
              "clientEmbedLoginUrl", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<IdentityProviderInfo> =
          this.constructorCache ?: IdentityProviderInfo::class.java.getDeclaredConstructor(String::class.java,
              IdentityProviderType::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, e_2.c)
              .also { this.constructorCache = it }
      localConstructor.newInstance(
          id ?: throw e_2.e("id", "id", reader),
          type,
          displayName ?: throw e_2.e("displayName", "displayName", reader),
          clientEmbedLoginUrl ?: throw e_2.e("clientEmbedLoginUrl", "clientEmbedLoginUrl",
              reader),
          mask0,
          null
      )
    }
  }
}
