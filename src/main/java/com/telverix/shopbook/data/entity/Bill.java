/*
 * Maps a bill in loyalty_log under a key of sequence id plus organization id. Its customer,
 * loyalty account and entering store unit are each matched on one id column together with the
 * bill's own org_id. Line items load eagerly with the bill, and every JPA operation on the bill
 * cascades to them.
 */
package com.telverix.shopbook.data.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.persistence.*;
import lombok.*;
import org.hibernate.annotations.JoinColumnOrFormula;
import org.hibernate.annotations.JoinColumnsOrFormulas;
import org.hibernate.annotations.JoinFormula;

/** A bill, keyed per organization; the id comes from bill_seq, as for the bulk INSERTs. */
@Entity
@Table(name = "loyalty_log")
@Getter
@Setter
@IdClass(Bill.BillPK.class)
public class Bill {
  @Id
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "bill_seq")
  @SequenceGenerator(name = "bill_seq", sequenceName = "bill_seq", allocationSize = 1)
  private long id;
  /**
   * This is the only writable mapping of org_id, and nothing here copies it from organization, so
   * set orgId or call setPk before saving.
   */
  @Id @Column(name = "org_id") private int orgId;
  @ManyToOne @JoinColumn(name = "org_id", insertable = false, updatable = false)
  private Organization organization;
  /**
   * User is keyed by (id, org_id) and the formula side only matches, so assigning user writes
   * user_id alone and never changes org_id.
   */
  @ManyToOne
  @JoinColumnsOrFormulas({
    @JoinColumnOrFormula(column = @JoinColumn(name = "user_id", referencedColumnName = "id")),
    @JoinColumnOrFormula(formula = @JoinFormula(value = "org_id", referencedColumnName = "org_id"))
  })
  private User user;
  @ManyToOne
  @JoinColumnsOrFormulas({
    @JoinColumnOrFormula(column = @JoinColumn(name = "loyalty_id", referencedColumnName = "id")),
    @JoinColumnOrFormula(formula = @JoinFormula(value = "org_id", referencedColumnName = "org_id"))
  })
  private Loyalty loyalty;
  @ManyToOne
  @JoinColumnsOrFormulas({
    @JoinColumnOrFormula(column = @JoinColumn(name = "entered_by", referencedColumnName = "id")),
    @JoinColumnOrFormula(formula = @JoinFormula(value = "org_id", referencedColumnName = "org_id"))
  })
  private StoreUnit enteredBy;
  @OneToMany(mappedBy = "bill", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
  private List<BillLineitem> billLineitems = new ArrayList<>();
  private String billNumber, notes;
  @Column(name = "date") private Date billDate;
  private float billAmount, billGrossAmount, billDiscount;
  private double points;
  @Enumerated(EnumType.STRING) private OutlierStatus outlierStatus;

  public void setPk(BillPK pk) {
    id = pk.getId();
    orgId = pk.getOrgId();
  }

  /** The items become this bill's items, whether or not their bill was set. */
  public void setBillLineitems(List<BillLineitem> billLineitems) {
    // Keeps the caller's list itself rather than a copy, and a null list throws
    // NullPointerException.
    this.billLineitems = billLineitems;
    billLineitems.forEach(billLineitem -> billLineitem.setBill(this));
  }

  public void addBillLineitem(BillLineitem billLineitem) {
    billLineitems.add(billLineitem);
    billLineitem.setBill(this);
  }

  @Data
  @NoArgsConstructor
  @AllArgsConstructor
  public static class BillPK implements Serializable {
    private long id;
    private int orgId;

    public BillPK(int orgId) {
      this.orgId = orgId;
    }
  }
}
