package backend;

/** Replacement for the app's backend HTTP API (see README): placeholder until it is written. */
public class Server {
}
