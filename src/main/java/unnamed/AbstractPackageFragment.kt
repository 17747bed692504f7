/*
 * Base for package descriptors owned by a module. It passes the module and fqName.g() up to s60,
 * answers c() with fqName, and prints as debugName.
 */
package unnamed

abstract class AbstractPackageFragment(
    module: ModuleDescriptor,
    @JvmField val fqName: rt0
) : s60(module, nd.a.a, fqName.g(), bs3.a), do2 {
    @JvmField
    val debugName = "package $fqName of $module"

    final override fun d_4(): ModuleDescriptor {
        return super.d_4() as ModuleDescriptor
    }

    final override fun c(): rt0 {
        return fqName
    }

    override fun getSource(): bs3 {
        return bs3.a
    }

    /**
     * Sends this fragment to visitor.j and returns that result.
     */
    final override fun <R, D> q0(visitor: t60<R, D>, data: D): R {
        return visitor.j(this, data)
    }

    override fun toString(): String {
        return debugName
    }
}
