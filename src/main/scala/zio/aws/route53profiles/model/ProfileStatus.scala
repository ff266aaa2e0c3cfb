/*
 * Converts between the AWS SDK's Java enum of Route 53 Profiles statuses and a sealed Scala trait
 * with one case object per SDK constant. wrap matches an SDK value to its case object, and each
 * object's unwrap returns the SDK constant it stands for, so unwrap(wrap(x)) gives back x.
 */
package zio.aws.route53profiles.model

/**
 * Sealed, so the compiler can check that matches over ProfileStatus cover every case object below.
 */
sealed trait ProfileStatus {
  def unwrap: software.amazon.awssdk.services.route53profiles.model.ProfileStatus
}

object ProfileStatus {
  def wrap(
      value: software.amazon.awssdk.services.route53profiles.model.ProfileStatus
  ): ProfileStatus =
    // Each case compares against an SDK constant, so a null value matches none of them and raises
    // a MatchError.
    value match {
      case software.amazon.awssdk.services.route53profiles.model.ProfileStatus.UNKNOWN_TO_SDK_VERSION =>
        ProfileStatus.unknownToSdkVersion
      case software.amazon.awssdk.services.route53profiles.model.ProfileStatus.COMPLETE =>
        ProfileStatus.COMPLETE
      case software.amazon.awssdk.services.route53profiles.model.ProfileStatus.DELETING =>
        ProfileStatus.DELETING
      case software.amazon.awssdk.services.route53profiles.model.ProfileStatus.UPDATING =>
        ProfileStatus.UPDATING
      case software.amazon.awssdk.services.route53profiles.model.ProfileStatus.CREATING =>
        ProfileStatus.CREATING
      case software.amazon.awssdk.services.route53profiles.model.ProfileStatus.DELETED =>
        ProfileStatus.DELETED
      case software.amazon.awssdk.services.route53profiles.model.ProfileStatus.FAILED =>
        ProfileStatus.FAILED
    }

  /**
   * Holds the SDK's UNKNOWN_TO_SDK_VERSION, which the SDK returns for status strings it does not
   * recognise, so wrap still yields a value for them.
   */
  case object unknownToSdkVersion extends ProfileStatus {
    override def unwrap: software.amazon.awssdk.services.route53profiles.model.ProfileStatus =
      software.amazon.awssdk.services.route53profiles.model.ProfileStatus.UNKNOWN_TO_SDK_VERSION
  }

  case object COMPLETE extends ProfileStatus {
    override def unwrap: software.amazon.awssdk.services.route53profiles.model.ProfileStatus =
      software.amazon.awssdk.services.route53profiles.model.ProfileStatus.COMPLETE
  }

  case object DELETING extends ProfileStatus {
    override def unwrap: software.amazon.awssdk.services.route53profiles.model.ProfileStatus =
      software.amazon.awssdk.services.route53profiles.model.ProfileStatus.DELETING
  }

  case object UPDATING extends ProfileStatus {
    override def unwrap: software.amazon.awssdk.services.route53profiles.model.ProfileStatus =
      software.amazon.awssdk.services.route53profiles.model.ProfileStatus.UPDATING
  }

  case object CREATING extends ProfileStatus {
    override def unwrap: software.amazon.awssdk.services.route53profiles.model.ProfileStatus =
      software.amazon.awssdk.services.route53profiles.model.ProfileStatus.CREATING
  }

  case object DELETED extends ProfileStatus {
    override def unwrap: software.amazon.awssdk.services.route53profiles.model.ProfileStatus =
      software.amazon.awssdk.services.route53profiles.model.ProfileStatus.DELETED
  }

  /**
   * Like the other objects, unwrap returns the same constant that wrap mapped here, e.g. FAILED to
   * FAILED.
   */
  case object FAILED extends ProfileStatus {
    override def unwrap: software.amazon.awssdk.services.route53profiles.model.ProfileStatus =
      software.amazon.awssdk.services.route53profiles.model.ProfileStatus.FAILED
  }
}
