/*
 * Read-only view over the SDK response. The Wrapper converts its resource association once, at
 * construction: null becomes Absent, and anything else goes through
 * ProfileResourceAssociation.wrap. wrap is the only public way to build one.
 */
package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}
import zio.aws.core.internal.optionalFromNullable
import zio.prelude.data.Optional

object DisassociateResourceFromProfileResponse {
  trait ReadOnly {
    def profileResourceAssociation: Optional[ProfileResourceAssociation.ReadOnly]
  }

  final private class Wrapper(impl: sdk.DisassociateResourceFromProfileResponse) extends ReadOnly {
    override val profileResourceAssociation: Optional[ProfileResourceAssociation.ReadOnly] =
      optionalFromNullable(impl.profileResourceAssociation()).map(value => ProfileResourceAssociation.wrap(value))
  }

  def wrap(impl: sdk.DisassociateResourceFromProfileResponse): ReadOnly = new Wrapper(impl)
}
