/*
 * Read-only view over the SDK response. Its profile is converted once, at wrap time: null becomes
 * Absent, and anything else goes through Profile.wrap.
 */
package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}
import zio.aws.core.internal.optionalFromNullable
import zio.prelude.data.Optional

object DeleteProfileResponse {
  trait ReadOnly {
    def profile: Optional[Profile.ReadOnly]
  }

  final private class Wrapper(impl: sdk.DeleteProfileResponse) extends ReadOnly {
    override val profile: Optional[Profile.ReadOnly] =
      optionalFromNullable(impl.profile()).map(value => Profile.wrap(value))
  }

  def wrap(impl: sdk.DeleteProfileResponse): ReadOnly = new Wrapper(impl)
}
