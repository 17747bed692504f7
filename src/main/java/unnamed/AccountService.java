package unnamed;

/** The account service that requests SMS codes (VerifierApi); also known as VerifierApiCaller. */
public interface AccountService {
}
