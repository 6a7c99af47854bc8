// Stand-in for LayaAir's Android runtime (served by no registry): the app's runtime proxy, which
// the stand-in engine only keeps.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
