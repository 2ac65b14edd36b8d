package app.api;

import meta.uemapp.gfy.network.UserRepository;

/**
 * The newer layer's name for UserRepository: one session (user, account, login type, access
 * token, cookie jar). UserRepository.getInstance() creates this class, so both names reach the same
 * instance.
 */
public class UserManager extends UserRepository {

    public static UserManager getInstance() {
        return (UserManager) UserRepository.getInstance();
    }
}
