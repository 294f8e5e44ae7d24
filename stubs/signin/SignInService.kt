// Stand-in for the sign-in service: an account's first sign-in registers its password. In memory.
package signin

object SignInService {
    private val accounts = HashMap<String, String>()

    fun signIn(account: String, password: String) = accounts.getOrPut(account) { password } == password
}
