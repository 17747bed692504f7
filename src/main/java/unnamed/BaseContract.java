package unnamed;

/** The contract that DefaultContractImpl fulfils; it asks for no members. */
public interface BaseContract {
}
